package com.aspose.layout.model;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * An image area of the layout model: its bounds and the paragraphs written inside it.
 */
public class PairEnum
{
    public final RectangleF bounds;
    public final ArrayList items = new ArrayList();

    public PairEnum(RectangleF bounds)
    {
        this.bounds = bounds;
    }
}
