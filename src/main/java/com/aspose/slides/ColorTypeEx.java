/*
 * Defines the color reference kinds as int constants, from NotDefined at -1 up to Preset at 5.
 * When the class initializes, it registers them with the Enum base through a ColorTypeKind built
 * from this class and Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Type of color reference.
 *
 */
final public class ColorTypeEx extends Enum {

    /**
     * Color is not defined.
     *
     */
    public static final int NotDefined = -1;
    /**
     * RGB color.
     *
     */
    public static final int RGB = 0;
    /**
     * RGB percentage color.
     *
     */
    public static final int RGBPercentage = 1;
    /**
     * HSL color.
     *
     */
    public static final int HSL = 2;
    /**
     * Scheme color.
     *
     */
    public static final int Scheme = 3;
    /**
     * System color.
     *
     */
    public static final int System = 4;
    /**
     * Preset color.
     *
     */
    public static final int Preset = 5;


    // private constructor
    private ColorTypeEx() {
    }

    static Class valueClass;
    static Class enumClass;

    static {
        // Each local starts from its static field, so a field that is already set is kept and
        // passed to register unchanged.
        Class enumType = enumClass;
        if (enumClass == null) {
            enumType = (new ColorTypeEx[0]).getClass().getComponentType();
            enumClass = enumType;
        }
        Class valueType = valueClass;
        if (valueClass == null) {
            // The component type of an Integer array is Integer.class, the boxed type paired with
            // these int constants.
            valueType = (new Integer[0]).getClass().getComponentType();
            valueClass = valueType;
        }
        register(new ColorTypeKind(enumType, valueType));
    }
}
