/*
 * Ordered frames plus the index of the active one; the index is range-checked only when set, and
 * add leaves it unchanged.
 */
package com.aspose.ms.System.Drawing.Imaging;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The frames of an image, with the index of the current (active) frame.
 */
public final class PlainImageCollection implements Iterable<PlainImage>
{
    private final ArrayList<PlainImage> frames = new ArrayList<PlainImage>();
    private int currentImageIndex;

    public void add(PlainImage value)
    {
        frames.add(value);
    }

    public void clear()
    {
        frames.clear();
        // Resetting keeps getCurrentImage from indexing past the end once frames are added again.
        currentImageIndex = 0;
    }

    public int getCount()
    {
        return frames.size();
    }

    public PlainImage get(int index)
    {
        return frames.get(index);
    }

    /**
     * The active frame, or null when there is none.
     */
    public PlainImage getCurrentImage()
    {
        // The empty check comes first; otherwise get throws for index 0 of an empty list.
        return frames.isEmpty() ? null : frames.get(currentImageIndex);
    }

    public int getCurrentImageIndex()
    {
        return currentImageIndex;
    }

    public void setCurrentImageIndex(int value)
    {
        // Valid values are 0 to count minus 1, so on an empty collection every value throws.
        if (value < 0 || value >= frames.size())
        {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value");
        }
        currentImageIndex = value;
    }

    @Override
    public Iterator<PlainImage> iterator()
    {
        return frames.iterator();
    }
}
