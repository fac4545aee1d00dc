/*
 * Fills a rectangle of a raster image with one ARGB color when driven as an IPartialProcessor:
 * each call builds an array of width times height copies of the color and saves it into that area
 * through the image's saveArgb32Pixels.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;

class PartialPixelFiller implements IPartialProcessor {
    private final RasterImage image;
    private final int fillColor;

    PartialPixelFiller(RasterImage imageToProcess, int fillColor) {
        image = imageToProcess;
        this.fillColor = fillColor;
    }

    public final void process(Rectangle areaToProcess) {
        // One entry per pixel in row-major order; an empty area gives an empty array, which is
        // still passed to the save.
        int pixelsCount = areaToProcess.getHeight() * areaToProcess.getWidth();
        int[] pixels = new int[pixelsCount];
        for (int x = 0; x < pixelsCount; x++) {
            pixels[x] = fillColor;
        }
        image.saveArgb32Pixels(areaToProcess.Clone(), pixels);
    }
}
