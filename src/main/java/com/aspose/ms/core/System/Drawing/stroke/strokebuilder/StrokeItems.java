/*
 * Double-ended list of stroke items: insert at either end, copy, and iterate in both directions.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder;

import java.util.Iterator;

public interface StrokeItems
{
    void addFirst(StrokeItem item);

    void addLast(StrokeItem item);

    StrokeItems getCopy();

    Iterator<StrokeItem> forwardIterator();

    Iterator<StrokeItem> backwardIterator();

    int size();

    void clear();

}
