/*
 * Converts 16-bit RGB PNG rows into ARGB ints through the base convert loop, using a helper to
 * pack each pixel's color. A pixel equal to the tRNS color keeps alpha 0, and all other pixels
 * become opaque.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLineHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;

public class Rgb16To4ByteBgrConverter extends PngAwtConverter {
    private boolean isTransparencyPresent;
    private int transparentColor = 0;

    public Rgb16To4ByteBgrConverter(PngReader reader, BufferedImage image) {
        super(reader, image);
        isTransparencyPresent = reader.getMetadata().getTRNS() != null;
        if (isTransparencyPresent){
            int[] rgb = reader.getMetadata().getTRNS().getRGB();
            // The tRNS components are packed as 0xRRGGBB so they can be compared directly with
            // each pixel value.
            transparentColor = (rgb[0] << 16) | (rgb[1] << 8)|  rgb[2];
        }
    }

    @Override
    protected void scanLineToRgbs(ImageLine row, int[] rgbs) {

        for (int ind = 0; ind < rgbs.length; ind++) {
            rgbs[ind] = ImageLineHelper.getPixelRGB16(row, ind);
            // Matching pixels keep alpha 0 and their RGB bits.
            if (!isTransparencyPresent || rgbs[ind] != transparentColor)
                rgbs[ind] = rgbs[ind] | (0xFF << 24);
        }
    }
}
