/*
 * Pairs two stroke item sequences, named front and back, and forwards each add call to the
 * matching end of the matching sequence.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder;

public class SubPath
{
    private StrokeItems frontItems = new StrokeItemsImpl();
    private StrokeItems backItems = new StrokeItemsImpl();

    /**
     * Copies both sequences through StrokeItems.getCopy, so the copy shares no list with this
     * sub-path.
     */
    public SubPath getCopy()
    {
        SubPath copy = new SubPath();
        copy.frontItems = frontItems.getCopy();
        copy.backItems = backItems.getCopy();
        return copy;
    }

    /**
     * Returns the live sequence, not a copy, so edits through it change this sub-path.
     */
    public StrokeItems getFrontItems()
    {
        return frontItems;
    }

    public StrokeItems getBackItems()
    {
        return backItems;
    }

    public void addFirstFrontItem(StrokeItem item)
    {
        frontItems.addFirst(item);
    }

    public void addLastFrontItem(StrokeItem item)
    {
        frontItems.addLast(item);
    }

    public void addFirstBackItem(StrokeItem item)
    {
        backItems.addFirst(item);
    }

    public void addLastBackItem(StrokeItem item)
    {
        backItems.addLast(item);
    }
}
