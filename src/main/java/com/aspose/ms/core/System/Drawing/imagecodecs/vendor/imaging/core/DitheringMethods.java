/*
 * Three integer constants registered with the Enum helper as a SimpleEnum backed by Integer, each
 * under its field's name.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Enum;

public final class DitheringMethods extends Enum {
    private DitheringMethods() {
    }

    public static final int PaletteIgnore = 0;
    public static final int PaletteConversion = 1;
    public static final int CustomConverter = 2;

    static {
        // Values 0 to 2 are cast to long because addConstant is passed long values, as in the
        // other registrations.
        Enum.register(new Enum.SimpleEnum(DitheringMethods.class, Integer.class) {
            {
                addConstant("PaletteIgnore", (long) DitheringMethods.PaletteIgnore);
                addConstant("PaletteConversion", (long) DitheringMethods.PaletteConversion);
                addConstant("CustomConverter", (long) DitheringMethods.CustomConverter);
            }
        });
    }
}
