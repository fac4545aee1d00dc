/*
 * Works as the write-back end of partial pixel handling: every block of ARGB32 pixels it receives
 * is saved into the stored IPixelsSaver at that block's rectangle.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPixelsSaver;

public class PartialPixelSaver implements IPartialArgb32PixelLoader
{
    private final IPixelsSaver rasterImage;

    public PartialPixelSaver(IPixelsSaver rasterImage)
    {
        this.rasterImage = rasterImage;
    }

    /**
     * The start and end points are ignored. Only the rectangle and the pixel array reach
     * saveArgb32Pixels.
     */
    public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
    {
        rasterImage.saveArgb32Pixels(pixelsRectangle.Clone(), pixels);
    }
}
