/*
 * Group 3 fax option flags, registered with a FlaggedEnum so that values combine by bitwise OR;
 * for example, Encoding2D | FillBits is 5.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

import com.aspose.ms.System.FlagsAttribute;

/**
 * Group3 fax options.
 */
@FlagsAttribute
public final class Group3Options extends com.aspose.ms.System.Enum
{
    /**
     * Encoding mode: 1D (default).
     */
    public static final long Encoding1D = 0x0000;

    /**
     * Encoding mode: 2D.
     */
    public static final long Encoding2D = 0x0001;

    /**
     * Data are uncompressed.
     */
    public static final long Uncompressed = 0x0002;

    /**
     * Fill to byte boundary.
     */
    public static final long FillBits = 0x0004;


    static
    {
        register(new FlaggedEnum(Group3Options.class, Long.class) {{
            // Encoding1D is 0, so it marks the absence of the Encoding2D bit rather than a bit of
            // its own, and a bitwise AND test for it is always zero.
            addConstant("Encoding1D", Encoding1D);
            addConstant("Encoding2D", Encoding2D);
            addConstant("Uncompressed", Uncompressed);
            addConstant("FillBits", FillBits);
        }});
    }

    private Group3Options()
    {
    }
}
