/*
 * Byte constants for a gradient's shape, registered with the Enum type system on class
 * initialization.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class GradientShapeEx extends Enum {
    /**
     * Byte-valued, with -1 meaning not defined.
     */
    public static final byte NotDefined = -1;
    public static final byte Linear = 0;
    public static final byte Rectangle = 1;
    public static final byte Radial = 2;
    public static final byte Path = 3;

    static Class enumType = new GradientShapeEx[0].getClass().getComponentType();
    /**
     * valueType is Byte, matching the byte constants, unlike the Integer value type of the
     * int-based enums.
     */
    static Class valueType = new Byte[0].getClass().getComponentType();

    static {
        Enum.register(new GradientShapeTypeInfo(enumType, valueType));
    }

    private GradientShapeEx() {}
}
