/*
 * Packs each ARGB pixel into three bytes in R,G,B order, discarding alpha.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

public class RGBPngColorConverter extends PngColorConverter {
    
    public RGBPngColorConverter(IPartialRawDataLoader rawDataLoader) {
        super(rawDataLoader);
    }

    @Override
    protected byte[] convert(int[] pixels) {
        byte[] bytes = new byte[pixels.length * 3];
        int bytesIdx = 0;
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            // For example, 0x80102030 becomes 10,20,30, and its alpha of 0x80 is lost.
            bytes[bytesIdx] = (byte) ((argb >> 16) & 255);
            bytes[bytesIdx + 1] = (byte) ((argb >> 8) & 255);
            bytes[bytesIdx + 2] = (byte) (argb & 255);
            bytesIdx += 3;
        }

        return bytes;
    }
}
