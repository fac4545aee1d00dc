/*
 * Turns four-byte R,G,B,A groups into ARGB ints, one per group. The fourth byte of each group is
 * moved to the top byte of the int.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;

public class RGBAColorDeconverter extends PngColorDeconverter {

    public RGBAColorDeconverter(IPartialArgb32PixelLoader partialPixelLoader, PngFileSettings pngFileSettings) {
        super(partialPixelLoader, pngFileSettings);
    }

    @Override
    protected int[] convert(byte[] bytes) {
        // The loop reads bytes[i + 3], so the input length must be a multiple of 4.
        int[] pixels = new int[bytes.length / 4];
        int pixIdx = 0;
        for (int i = 0; i < bytes.length; i += 4) {
            // For example, the bytes 10,20,30,255 give 0xFF0A141E.
            pixels[pixIdx] = ((bytes[i + 3] & 0xff) << 24) | ((bytes[i] & 0xff) << 16) | ((bytes[i + 1] & 0xff) << 8) | (bytes[i + 2] & 0xff);
            pixIdx++;
        }

        return pixels;
    }
}
