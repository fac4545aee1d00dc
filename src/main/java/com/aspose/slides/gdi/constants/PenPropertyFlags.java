/*
 * Defines one bit per pen property, from 1 up to 4096, with PEN_PROPERTY_DEFAULT as 0 meaning no
 * bit set, so a mask of several properties is their OR. For example, MATRIX | LINE_JOIN |
 * DASH_PATTERN is 1 + 8 + 256 = 265, and 265 & PEN_PROPERTY_END_CAP is 0. Class initialization
 * registers a PenPropertyTable, which lists the same values under display names, paired with
 * Integer.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class PenPropertyFlags extends Enum {
    private PenPropertyFlags() {}

    /**
     * @value 0
     */
    public static final int PEN_PROPERTY_DEFAULT = 0;
    /**
     * @value 1
     */
    public static final int PEN_PROPERTY_MATRIX = 1;

    /**
     * @value 2
     */
    public static final int PEN_PROPERTY_START_CAP = 2;

    /**
     * @value 4
     */
    public static final int PEN_PROPERTY_END_CAP = 4;

    /**
     * @value 8
     */
    public static final int PEN_PROPERTY_LINE_JOIN = 8;

    /**
     * @value 16
     */
    public static final int PEN_PROPERTY_MITER_LIMIT = 16;

    /**
     * @value 32
     */
    public static final int PEN_PROPERTY_LINE_STYLE = 32;

    /**
     * @value 64
     */
    public static final int PEN_PROPERTY_DASH_CAP = 64;

    /**
     * @value 128
     */
    public static final int PEN_PROPERTY_DASH_OFFSET = 128;

    /**
     * @value 256
     */
    public static final int PEN_PROPERTY_DASH_PATTERN = 256;

    /**
     * @value 512
     */
    public static final int PEN_PROPERTY_ALIGNMENT = 512;

    /**
     * @value 1024
     */
    public static final int PEN_PROPERTY_COMPOUND_ARRAY = 1024;

    /**
     * @value 2048
     */
    public static final int PEN_PROPERTY_CUSTOM_START_CAP = 2048;

    /**
     * @value 4096
     */
    public static final int PEN_PROPERTY_CUSTOM_END_CAP = 4096;

    static Class elementClass;
    static Class integerClass;

    /**
     * Runs once per class initialization; both null checks pass because the fields start unset.
     */
    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            enumType = elementClass = (new PenPropertyFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        // The table's entries mirror the constants above, so a new property needs an entry there
        // with the same value.
        register(new PenPropertyTable(enumType, valueType));
    }
}
