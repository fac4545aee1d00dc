package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * Pixel bounds: the whole pixels a rectangle touches (its left and top rounded down, its right
 * and bottom up).
 */
public class ay extends Rectangle
{
    public ay(RectangleF bounds)
    {
        super((int) Math.floor(bounds.getX()), (int) Math.floor(bounds.getY()),
                (int) Math.ceil(bounds.getX() + bounds.getWidth()) - (int) Math.floor(bounds.getX()),
                (int) Math.ceil(bounds.getY() + bounds.getHeight()) - (int) Math.floor(bounds.getY()));
    }
}
