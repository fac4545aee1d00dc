/*
 * Turns three-byte R,G,B groups into ARGB ints and forces alpha to 0xFF, so every pixel comes out
 * fully opaque.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;

public class RGBPngColorDeconverter extends PngColorDeconverter {

    public RGBPngColorDeconverter(IPartialArgb32PixelLoader partialPixelLoader, PngFileSettings pngFileSettings) {
        super(partialPixelLoader, pngFileSettings);
    }

    @Override
    protected int[] convert(byte[] bytes) {

        // The loop reads bytes[i + 2], so the input length must be a multiple of 3.
        int[] pixels = new int[bytes.length / 3];
        int pixIdx = 0;
        for (int i = 0; i < bytes.length; i += 3) {
            // For example, the bytes 10,20,30 give 0xFF0A141E.
            pixels[pixIdx] = 0xff000000 | ((bytes[i] & 0xff) << 16) | ((bytes[i + 1] & 0xff) << 8) | (bytes[i + 2] & 0xff);
            pixIdx++;
        }

        return pixels;
    }
}
