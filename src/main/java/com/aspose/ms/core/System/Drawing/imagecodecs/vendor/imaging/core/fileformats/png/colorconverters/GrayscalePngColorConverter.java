/*
 * Reduces each ARGB pixel to one gray byte using a weighted sum of red, green and blue, clamped to
 * 0..255. Alpha is dropped.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

public class GrayscalePngColorConverter extends PngColorConverter {
    public GrayscalePngColorConverter(IPartialRawDataLoader rawDataLoader) {
        super(rawDataLoader);
    }

    @Override
    protected byte[] convert(int[] pixels) {
        byte[] bytes = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            int r = (argb >> 16) & 255;
            int g = (argb >> 8) & 255;
            int b = argb & 255;

            // The cast truncates. Pure red (255,0,0) gives 53.55, which becomes 53.
            bytes[i] =
                    (byte) msMath.max(0, msMath.min(255, 0.21 * r + 0.71 * g + 0.07 * b));
        }

        return bytes;
    }
}
