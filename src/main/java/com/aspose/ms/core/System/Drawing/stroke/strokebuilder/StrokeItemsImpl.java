/*
 * Keeps stroke items in a doubly linked list that can grow at either end and be walked from either
 * end. Both iterators support remove, so callers can trim items off the start or the end while
 * walking.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder;

import java.util.Iterator;
import java.util.LinkedList;

public class StrokeItemsImpl implements StrokeItems
{
    private LinkedList<StrokeItem> items = new LinkedList<StrokeItem>();

    public void addFirst(StrokeItem item)
    {
        items.addFirst(item);
    }

    public void addLast(StrokeItem item)
    {
        items.addLast(item);
    }

    /**
     * Builds a new list of new StrokeItem objects, so adding to or removing from the copy leaves
     * this list unchanged.
     */
    public StrokeItems getCopy()
    {
        StrokeItemsImpl copy = new StrokeItemsImpl();
        for (StrokeItem item : items)
        {
            copy.items.add(new StrokeItem(item));
        }
        return copy;
    }

    public Iterator<StrokeItem> forwardIterator()
    {
        return items.listIterator();
    }

    public Iterator<StrokeItem> backwardIterator()
    {
        return items.descendingIterator();
    }

    public int size()
    {
        return items.size();
    }

    public void clear()
    {
        items.clear();
    }
}
