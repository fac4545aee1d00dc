package com.aspose.pagerecognition.geometry;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * An index of objects by their bounds: finds the entries whose bounds overlap or touch a rectangle.
 */
public class HatchPaint
{
    private ArrayList items = new ArrayList();

    public void setItems(ArrayList items)
    {
        this.items = items;
    }

    /** The entries whose bounds overlap or touch the rectangle, in index order. */
    public java.util.List<Entry> intersecting(RectangleF rect)
    {
        java.util.List<Entry> result = new java.util.ArrayList<Entry>();
        for (int i = 0; i < items.size(); i++)
        {
            Entry e = (Entry) items.get_Item(i);
            RectangleF b = e.bounds;
            if (b.getX() <= rect.getX() + rect.getWidth() && rect.getX() <= b.getX() + b.getWidth()
                    && b.getY() <= rect.getY() + rect.getHeight() && rect.getY() <= b.getY() + b.getHeight())
            {
                result.add(e);
            }
        }
        return result;
    }

    /** An object with its bounds. */
    public static class Entry
    {
        public final RectangleF bounds;
        public final Object value;

        public Entry(RectangleF bounds, Object value)
        {
            this.bounds = bounds;
            this.value = value;
        }
    }
}
