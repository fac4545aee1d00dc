package com.aspose.ms.System.Xml.XPath;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over a selected set of nodes; getCurrent is the navigator on the current node.
 */
public abstract class XPathNodeIterator implements Iterable<XPathNavigator> {
    private int count = -1;

    public abstract XPathNodeIterator deepClone();

    public abstract boolean moveNext();

    public abstract XPathNavigator getCurrent();

    public abstract int getCurrentPosition();

    /**
     * The number of nodes in the whole set: a clone runs to the end, and its last position is the
     * count. This iterator keeps its place.
     */
    public int getCount() {
        if (count == -1) {
            XPathNodeIterator clone = deepClone();
            while (clone.moveNext()) {
                // run to the end
            }
            count = clone.getCurrentPosition();
        }
        return count;
    }

    /** Walks a clone of this iterator; each item is a copy of the navigator at that node. */
    public Iterator<XPathNavigator> iterator() {
        final XPathNodeIterator it = deepClone();
        return new Iterator<XPathNavigator>() {
            private Boolean ready;

            public boolean hasNext() {
                if (ready == null)
                    ready = it.moveNext();
                return ready;
            }

            public XPathNavigator next() {
                if (!hasNext())
                    throw new NoSuchElementException();
                ready = null;
                return it.getCurrent().deepClone();
            }
        };
    }
}
