/*
 * Holds font flag constants that are each a single power of two, so any set can be ORed into one
 * int and tested with AND. For example, FONT_TWO | FONT_SIXTEEN is 18, and 18 & FONT_FOUR is 0.
 * Class initialization registers a FontFlagsDescriptor for this type and Integer.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class FontFlags extends Enum {
    private FontFlags() {}

    /**
     * @value 2
     */
    public static final int FONT_TWO = 2;

    /**
     * @value 4
     */
    public static final int FONT_FOUR = 4;

    /**
     * @value 16
     */
    public static final int FONT_SIXTEEN = 16;

    /**
     * @value 128
     */
    public static final int FONT_ONE_TWENTY_EIGHT = 128;

    /**
     * @value 1024
     */
    public static final int FONT_ONE_K = 1024;

    /**
     * @value 2048
     */
    public static final int FONT_TWO_K = 2048;

    /**
     * @value 8192
     */
    public static final int FONT_EIGHT_K = 8192;

    /**
     * Read and filled only by the static block below.
     */
    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            enumType = elementClass = (new FontFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new FontFlagsDescriptor(enumType, valueType));
    }
}
