/*
 * Maps palette index bytes to ARGB colors through an IColorPalette, one pixel per byte. The plain
 * convert looks up every index as given. The LoadOptions overload chooses a recovery mode from the
 * options for indexes at or beyond the palette's entry count.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;

public class PalettePngColorDeconverter extends PngColorDeconverter {
    private final IColorPalette palette;

    public PalettePngColorDeconverter(IPartialArgb32PixelLoader partialPixelLoader, IColorPalette palette,
                                      PngFileSettings pngFileSettings) {
        super(partialPixelLoader, pngFileSettings);
        this.palette = palette;
    }

    @Override
    protected int[] convert(byte[] bytes) {
        int[] pixels = new int[bytes.length];

        // Each byte is read as an unsigned index from 0 to 255, with no range check against the
        // palette size.
        for (int i = 0; i < bytes.length; i++)
            pixels[i] = palette.getArgb32Color(bytes[i] & 0xff);

        return pixels;
    }

    @Override
    protected int[] convert(byte[] bytes, LoadOptions loadOptions) {
        int[] pixels = new int[bytes.length];
        // A background color of 0 counts as unset, so transparent black cannot be chosen and
        // palette entry 0 is used instead.
        int defaultColor = loadOptions.getDataBackgroundColor() != 0 ? loadOptions.getDataBackgroundColor() : palette.getArgb32Color(0);
        int totalCount = palette.getEntriesCount();
        // Take a 4-entry palette and bytes [1,7,2]. Mode 1 stops at the out-of-range 7 and leaves
        // the remaining pixels at 0, giving [c1,0,0]. Mode 2 gives [c1,default,c2]. Any other mode
        // uses the unchecked lookup.
        switch (loadOptions.getDataRecoveryMode()) {
            // stop at the first index outside the palette
            case 1: {
                for (int i = 0; i < bytes.length; i++) {
                    int index = bytes[i] & 0xff;
                    if (index < totalCount)
                        pixels[i] = palette.getArgb32Color(bytes[i] & 0xff);
                    else
                        break;
                }
            }
            break;
            // replace indexes outside the palette with the default color
            case 2: {
                for (int i = 0; i < bytes.length; i++) {
                    int index = bytes[i] & 0xff;

                    if (index < totalCount) {
                        pixels[i] = palette.getArgb32Color(bytes[i] & 0xff);
                    } else {
                        pixels[i] = defaultColor;
                    }
                }
            }
            break;
            default:
                pixels = convert(bytes);
                break;
        }
        return pixels;
    }
}
