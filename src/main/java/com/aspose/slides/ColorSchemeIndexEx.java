package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies Color Scheme.
 *
 */
final public class ColorSchemeIndexEx extends Enum {

    /**
     * Dark color of the scheme.
     *
     */
    public static final byte Dark1 = 0;
    /**
     * Light color of the scheme.
     *
     */
    public static final byte Light1 = 1;
    /**
     * Second dark color of the scheme.
     *
     */
    public static final byte Dark2 = 2;
    /**
     * Second Light color of the scheme.
     *
     */
    public static final byte Light2 = 3;
    /**
     * First accent color of the scheme.
     *
     */
    public static final byte Accent1 = 4;
    /**
     * Second accent color of the scheme.
     *
     */
    public static final byte Accent2 = 5;
    /**
     * Third accent color of the scheme.
     *
     */
    public static final byte Accent3 = 6;
    /**
     * Fourth accent color of the scheme.
     *
     */
    public static final byte Accent4 = 7;
    /**
     * Fifth accent color of the scheme.
     *
     */
    public static final byte Accent5 = 8;
    /**
     * Sixth accent color of the scheme.
     *
     */
    public static final byte Accent6 = 9;
    /**
     * Hyperlink color of the scheme.
     *
     */
    public static final byte Hyperlink = 10;
    /**
     * Followed hyperlink color of the scheme.
     *
     */
    public static final byte FollowedHyperlink = 11;


    // private constructor
    private ColorSchemeIndexEx() {
    }

    static Class valueClass;
    static Class enumClass;

    static {
        // The constants are bytes, so the registered value type is Byte.class rather than
        // Integer.class. The locals carry the resolved classes into register even if a field was
        // already set.
        Class enumType = enumClass;
        if (enumClass == null) {
            enumType = (new ColorSchemeIndexEx[0]).getClass().getComponentType();
            enumClass = enumType;
        }
        Class valueType = valueClass;
        if (valueClass == null) {
            valueType = (new Byte[0]).getClass().getComponentType();
            valueClass = valueType;
        }
        // The values run from 0 to 11 with no gaps. Accents occupy 4 through 9, so adding a color
        // before Accent1 would shift every accent value.
        register(new ThemeColorKind(enumType, valueType));
    }
}
