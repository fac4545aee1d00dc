/*
 * Integer codes 0 to 4 for five fill blend modes, registered with the Enum registry through
 * FillBlendModeTypeInfo when the class loads. The private constructor prevents instances.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class FillBlendModeEx extends Enum {
    public static final int Darken = 0;
    public static final int Lighten = 1;
    public static final int Multiply = 2;
    public static final int Overlay = 3;
    public static final int Screen = 4;

    /**
     * Taking the component type of an empty array yields this class's own Class object, and the
     * same trick on Integer[] gives the boxed value type.
     */
    static Class enumType = new FillBlendModeEx[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        Enum.register(new FillBlendModeTypeInfo(enumType, valueType));
    }

    private FillBlendModeEx() {}
}
