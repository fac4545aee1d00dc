/*
 * Expands 8-bit gray samples into opaque ARGB pixels for the pixel loader held by the base class,
 * producing one pixel per input byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;

/**
 * Turns 8-bit gray samples into opaque ARGB pixels.
 */
public class GrayscalePngColorDeconverter extends PngColorDeconverter {

    public GrayscalePngColorDeconverter(IPartialArgb32PixelLoader partialPixelLoader, PngFileSettings pngFileSettings) {
        super(partialPixelLoader, pngFileSettings);
    }

    @Override
    protected int[] convert(byte[] bytes) {
        int[] pixels = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            int gray = bytes[i] & 0xff;
            // Copies the gray level into red, green and blue with full alpha. Example: 0x80
            // becomes 0xFF808080.
            pixels[i] = 0xff000000 | (gray << 16) | (gray << 8) | gray;
        }

        return pixels;
    }
}
