/*
 * Byte-valued codes for fill kinds, from NotDefined at -1 up to Group at 5. They are registered
 * through FillTypeExTypeInfo with Byte as the value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class FillTypeEx extends Enum {
    public static final byte NotDefined = -1;
    public static final byte NoFill = 0;
    public static final byte Solid = 1;
    public static final byte Gradient = 2;
    public static final byte Pattern = 3;
    public static final byte Picture = 4;
    public static final byte Group = 5;

    static Class enumType = new FillTypeEx[0].getClass().getComponentType();
    /**
     * Byte here, not Integer, matches the byte type of the constants above.
     */
    static Class valueType = new Byte[0].getClass().getComponentType();

    static {Enum.register(new FillTypeExTypeInfo(enumType, valueType));}

    private FillTypeEx() {}
}
