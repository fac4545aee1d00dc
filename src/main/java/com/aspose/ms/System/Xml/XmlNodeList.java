package com.aspose.ms.System.Xml;

import java.util.Iterator;
import java.util.List;

/**
 * Ordered list of nodes; child lists are live views of their parent.
 */
public abstract class XmlNodeList implements Iterable<XmlNode> {
    public abstract XmlNode item(int index);

    public abstract int getCount();

    public XmlNode get_Item(int index) {
        return item(index);
    }

    public XmlNode get_ItemOf(int index) {
        return item(index);
    }

    public int size() {
        return getCount();
    }

    /** The name slides' ChartDataLabel calls getCount by. */
    public int getLength() {
        return getCount();
    }

    public Iterator<XmlNode> iterator() {
        return new Iterator<XmlNode>() {
            private int index;

            public boolean hasNext() {
                return index < getCount();
            }

            public XmlNode next() {
                if (index >= getCount())
                    throw new java.util.NoSuchElementException();
                return item(index++);
            }
        };
    }

    /** A fixed list over the given nodes. */
    static XmlNodeList of(final List<XmlNode> nodes) {
        return new XmlNodeList() {
            public XmlNode item(int index) {
                return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
            }

            public int getCount() {
                return nodes.size();
            }
        };
    }
}
