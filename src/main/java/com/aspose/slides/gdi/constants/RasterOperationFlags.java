/*
 * Defines raster operation codes as integer constants and registers a RasterOperationTable, keyed
 * by this type with Integer values, when the class is initialized. Every other code is below
 * 16777216 (2^24), while NO_MIRROR_BITMAP (-2147483648, only the sign bit) and CAPTURE_BLT
 * (1073741824, bit 30) are single high bits above them. Either high bit can therefore be ORed onto
 * a code without changing its low bits: SRC_COPY | CAPTURE_BLT is 13369376 + 1073741824 =
 * 1087111200.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class RasterOperationFlags extends Enum {
    private RasterOperationFlags() {}

    /**
     * @value 13369376
     */
    public static final int SRC_COPY = 13369376;

    /**
     * @value 15597702
     */
    public static final int SRC_PAINT = 15597702;

    /**
     * @value 8913094
     */
    public static final int SRC_AND = 8913094;

    /**
     * @value 6684742
     */
    public static final int SRC_INVERT = 6684742;

    /**
     * @value 4457256
     */
    public static final int SRC_ERASE = 4457256;

    /**
     * @value 3342344
     */
    public static final int NOT_SRC_COPY = 3342344;

    /**
     * @value 1114278
     */
    public static final int NOT_SRC_ERASE = 1114278;

    /**
     * @value 12583114
     */
    public static final int MERGE_COPY = 12583114;

    /**
     * @value 12255782
     */
    public static final int MERGE_PAINT = 12255782;

    /**
     * @value 15728673
     */
    public static final int PAT_COPY = 15728673;

    /**
     * @value 16452105
     */
    public static final int PAT_PAINT = 16452105;

    /**
     * @value 5898313
     */
    public static final int PAT_INVERT = 5898313;

    /**
     * @value 5570569
     */
    public static final int DST_INVERT = 5570569;

    /**
     * @value 66
     */
    public static final int BLACKNESS = 66;

    /**
     * @value 16711778
     */
    public static final int WHITENESS = 16711778;

    /**
     * @value -2147483648
     */
    public static final int NO_MIRROR_BITMAP = -2147483648;

    /**
     * @value 1073741824
     */
    public static final int CAPTURE_BLT = 1073741824;

    /**
     * @value 11141161
     */
    public static final int DEST_ONLY = 11141161;

    /**
     * Named keyClass and valueClass here, unlike the other constant classes, but the static block
     * uses them the same way.
     */
    static Class keyClass;
    static Class valueClass;

    static
    {
        Class enumType;

        if ((enumType = keyClass) == null)
        {
            enumType = keyClass = (new RasterOperationFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = valueClass) == null)
        {
            valueType = valueClass = (new Integer[0]).getClass().getComponentType();
        }

        // The table derives from SimpleEnum rather than FlaggedEnum.
        register(new RasterOperationTable(enumType, valueType));
    }
}
