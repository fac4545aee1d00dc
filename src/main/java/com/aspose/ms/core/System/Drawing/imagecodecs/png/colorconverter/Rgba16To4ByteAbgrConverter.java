/*
 * Converts 16-bit RGBA PNG rows into ARGB ints through the base convert loop. A helper produces
 * each pixel's packed value, including its alpha.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLineHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;

public class Rgba16To4ByteAbgrConverter extends PngAwtConverter {
    public Rgba16To4ByteAbgrConverter(PngReader reader, BufferedImage image) {
        super(reader, image);
    }

    @Override
    protected void scanLineToRgbs(ImageLine row, int[] rgbs) {

        // Each pixel gets one packed value, and rgbs has one entry per column.
        for (int ind = 0; ind < rgbs.length; ind++)
            rgbs[ind] = ImageLineHelper.getPixelARGB16(row, ind);
    }
}
