/*
 * Maps ARGB pixels to palette indices, one byte per pixel, for the raw data loader passed to the
 * base class.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

/**
 * Turns ARGB pixels into indices of the nearest palette colors.
 */
public class PalettePngColorConverter extends PngColorConverter {
    /**
     * Supplies the nearest-color lookup and is queried once for every pixel.
     */
    private final IColorPalette palette;

    public PalettePngColorConverter(IPartialRawDataLoader rawDataLoader, IColorPalette palette) {
        super(rawDataLoader);
        this.palette = palette;
    }

    @Override
    protected byte[] convert(int[] pixels) {
        byte[] bytes = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // The cast keeps the low 8 bits of the index, which covers the up to 256 entries a PNG
            // palette holds.
            bytes[i] = (byte) palette.getNearestColorIndex(pixels[i]);
        }

        return bytes;
    }
}
