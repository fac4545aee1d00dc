package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

/**
 * Describes orientation of TIFF image.
 */
public final class TiffOrientations extends Enum {
    /**
     * 0th row is at the top, and 0th column is on the left.
     */
    public static final int TopLeft = 1;

    /**
     * 0th row is at the top, and 0th column is on the right.
     */
    public static final int TopRight = 2;

    /**
     * 0th row is at the bottom, and 0th column is on the right.
     */
    public static final int BottomRight = 3;

    /**
     * 0th row is at the bottom, and 0th column is on the left.
     */
    public static final int BottomLeft = 4;

    /**
     * 0th row is on the left, and 0th column is the top.
     */
    public static final int LeftTop = 5;

    /**
     * 0th row is on the right, and 0th column is the top.
     */
    public static final int RightTop = 6;

    /**
     * 0th row is on the right, and 0th column is the bottom.
     */
    public static final int RightBottom = 7;

    /**
     * 0th row is on the left, and 0th column is the bottom.
     */
    public static final int LeftBottom = 8;
    static {
        // Each name and value registered here must match the int field of the same name. Values
        // run from 1 to 8, and no constant has the value 0.
        Enum.register(new SimpleEnum(TiffOrientations.class, Integer.class) {{
            addConstant("TopLeft", 1L);
            addConstant("TopRight", 2L);
            addConstant("BottomRight", 3L);
            addConstant("BottomLeft", 4L);
            // From here on the 0th row runs down a side, so a display swaps width and height: a
            // 640 by 480 stored image shows as 480 by 640.
            addConstant("LeftTop", 5L);
            addConstant("RightTop", 6L);
            addConstant("RightBottom", 7L);
            addConstant("LeftBottom", 8L);
        }});
    }
    private TiffOrientations() {
    }
}
