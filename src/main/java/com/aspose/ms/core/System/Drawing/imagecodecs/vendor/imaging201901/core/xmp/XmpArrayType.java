package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.Enum;

/**
 * Array type.
 */
public final class XmpArrayType extends Enum {
    /**
     * Represents value of bag in an XMP package.
     */
    public static final int UNORDERED = 0;
    /**
     * Represents value of sequence in an XMP package.
     */
    public static final int ORDERED = 1;
    /**
     * Represents value of alternative in an XMP package.
     */
    public static final int ALTERNATIVE = 2;

    static {
        // Registration maps these integer values to names; XmpArrayHelper depends on exactly these
        // three values.
        Enum.register(new SimpleEnum(XmpArrayType.class, Integer.class) {{
            addConstant("UNORDERED", UNORDERED);
            addConstant("ORDERED", ORDERED);
            addConstant("ALTERNATIVE", ALTERNATIVE);
        }});
    }

    private XmpArrayType() {
    }
}
