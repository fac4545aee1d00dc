/*
 * Integer codes for the kinds of fill, registered with the Enum registry through FillTypeTypeInfo
 * when the class loads. The codes run from -1 to 6.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class FillType extends Enum {
    /**
     * Only this member is negative. It sits outside the range 0 to 6 used by the supported kinds.
     */
    public static final int NotSupported = -1;

    public static final int NoFill = 0;

    public static final int Solid = 1;

    public static final int Gradient = 2;

    public static final int Texture = 3;

    public static final int Pattern = 4;

    public static final int Picture = 5;

    public static final int BackgroundFill = 6;

    static Class enumType = new FillType[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        Enum.register(new FillTypeTypeInfo(enumType, valueType));
    }

    private FillType() {}
}
