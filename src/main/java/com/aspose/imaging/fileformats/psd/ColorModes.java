/*
 * Lists the PSD header color-mode codes as short constants and registers the same name and value
 * pairs with Enum.register in the static block.
 */
package com.aspose.imaging.fileformats.psd;

import com.aspose.ms.System.Enum;

/**
 * The color modes of a PSD file header.
 */
public final class ColorModes extends Enum {
    private ColorModes() {
    }

    public static final short Bitmap = 0;
    public static final short Grayscale = 1;
    public static final short Indexed = 2;
    public static final short Rgb = 3;
    public static final short Cmyk = 4;
    /**
     * Codes 5 and 6 have no constant; the values jump from 4 to 7.
     */
    public static final short Multichannel = 7;
    public static final short Duotone = 8;
    public static final short Lab = 9;

    static {
        // Each addConstant pair must match the field above it, with Short.class as the underlying
        // type.
        Enum.register(new Enum.SimpleEnum(ColorModes.class, Short.class) {{
            addConstant("Bitmap", 0);
            addConstant("Grayscale", 1);
            addConstant("Indexed", 2);
            addConstant("Rgb", 3);
            addConstant("Cmyk", 4);
            addConstant("Multichannel", 7);
            addConstant("Duotone", 8);
            addConstant("Lab", 9);
        }});
    }
}
