package com.aspose.slides.callout;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * Base of the scene model: every element hands itself to a visitor.
 */
public abstract class Element {
    public abstract void accept(ElementVisitor visitor);

    /** Same as {@link #accept}, under the name 002's writers call. */
    public void do__4(ElementVisitor visitor) {
        accept(visitor);
    }

    /**
     * Appends the non-null elements of items to list, in order.
     */
    public static void addShapes(ArrayList list, Element[] items) {
        if (items == null) {
            return;
        }
        for (Element item : items) {
            if (item != null) {
                list.addItem(item);
            }
        }
    }
}
