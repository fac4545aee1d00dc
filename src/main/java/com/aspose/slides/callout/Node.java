/*
 * Keeps an element's children in order and hands them to a visitor one by one; PathNode and
 * ShapeNode call this accept between their own visit and leave calls, so their children are
 * visited inside that pair.
 */
package com.aspose.slides.callout;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.ArrayList;

/**
 * An element with ordered children; accept visits the children in order.
 */
public class Node extends Element {
    private final ArrayList children = new ArrayList();

    public void accept(ElementVisitor visitor) {
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).accept(visitor);
        }
    }

    public int getChildCount() {
        return this.children.size();
    }

    public Element getChild(int index) {
        return (Element) this.children.get_Item(index);
    }

    public void add(Element child) {
        // A null child is refused here, so accept never has to skip or guard against a missing
        // entry.
        if (child == null) {
            throw new ArgumentNullException("child");
        }
        this.children.addItem(child);
    }

    public void insertChild(int index, Element child) {
        if (child == null) {
            throw new ArgumentNullException("child");
        }
        this.children.insertItem(index, child);
    }
}
