/*
 * For each area it is given, allocates one int per pixel and has GdiHelper fill that array from
 * the wrapped bitmap. It then passes the array to the loader with the area's start and end
 * corners. PngImage creates one per partial load and hands it to PartialProcessor.
 */
package com.aspose.imaging.fileformats.png;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.GdiHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;

/**
 * Reads each part of an area from the PNG image's native bitmap as ARGB pixels and hands it to the loader.
 */
final class PartialPixelLoader implements IPartialProcessor {
    private final Bitmap bitmap;
    private final IPartialArgb32PixelLoader loader;

    PartialPixelLoader(Bitmap bitmap, IPartialArgb32PixelLoader loader) {
        this.bitmap = bitmap;
        this.loader = loader;
    }

    public void process(Rectangle area) {
        int[] pixels = new int[area.getWidth() * area.getHeight()];
        GdiHelper.fillPixels(this.bitmap, pixels, area.Clone());
        // The end point is (right, bottom), one past the last pixel on each axis. For example, an
        // area at (10,20) of size 4x3 gives start (10,20) and end (14,23).
        this.loader.process(area.Clone(), pixels, area.getLocation().Clone(), new Point(area.getRight(), area.getBottom()));
    }
}
