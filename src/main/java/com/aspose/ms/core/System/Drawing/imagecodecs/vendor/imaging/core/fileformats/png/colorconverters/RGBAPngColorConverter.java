/*
 * Packs each ARGB pixel into four bytes in R,G,B,A order, so alpha moves from the top byte of the
 * int to the last byte of the group.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

public class RGBAPngColorConverter extends PngColorConverter {
    
    public RGBAPngColorConverter(IPartialRawDataLoader rawDataLoader) {
        super(rawDataLoader);
    }

    @Override
    protected byte[] convert(int[] pixels) {

        byte[] bytes = new byte[pixels.length * 4];
        int bytesIdx = 0;
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            // Alpha is stored at offset 3 and the colors at offsets 0 to 2. For example,
            // 0x80FF0000 becomes FF,00,00,80.
            bytes[bytesIdx + 3] = (byte) ((argb >> 24) & 255);
            bytes[bytesIdx] = (byte) ((argb >> 16) & 255);
            bytes[bytesIdx + 1] = (byte) ((argb >> 8) & 255);
            bytes[bytesIdx + 2] = (byte) (argb & 255);
            bytesIdx += 4;
        }

        return bytes;
    }
}
