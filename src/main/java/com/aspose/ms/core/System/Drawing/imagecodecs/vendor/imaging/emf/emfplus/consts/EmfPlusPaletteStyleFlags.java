/*
 * Palette style bit flags, each a distinct power of two so they combine with OR; registering
 * through FlaggedEnum lets any combination count as a value.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.FlagsAttribute;

@FlagsAttribute
public final class EmfPlusPaletteStyleFlags extends Enum {

    /**
     * Example: alpha plus halftone is 1 | 4 = 5, and 5 & PaletteStyleGrayScale is 0, so gray scale
     * reads as unset.
     */
    public static final int PaletteStyleHasAlpha = 1;
    public static final int PaletteStyleGrayScale = 2;
    public static final int PaletteStyleHalftone = 4;

    private EmfPlusPaletteStyleFlags() {
    }

    static {
        Enum.register(new FlaggedEnum(EmfPlusPaletteStyleFlags.class, Integer.class) {
            {

                addConstant("PaletteStyleHasAlpha", 1L);
                addConstant("PaletteStyleGrayScale", 2L);
                addConstant("PaletteStyleHalftone", 4L);
            }
        });
    }
}
