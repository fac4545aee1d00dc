package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The slides of a presentation in their order.
 */
public class SlideCollection
{
    private final ArrayList slides = new ArrayList();

    void addItem(Slide slide)
    {
        slides.addItem(slide);
    }

    /**
     * How many slides there are.
     */
    public int size()
    {
        return slides.size();
    }

    /**
     * The slide at an index (0 the first).
     */
    public Slide get_Item(int index)
    {
        return (Slide) slides.get_Item(index);
    }

    /**
     * The position of the last slide (0 when there is none).
     */
    public int getLastSlidePosition()
    {
        int last = 0;
        for (int i = 0; i < slides.size(); i++)
            last = Math.max(last, get_Item(i).getSlidePosition());
        return last;
    }
}
