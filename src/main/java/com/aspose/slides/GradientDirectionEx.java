/*
 * Integer codes for where a gradient starts, NotDefined at -1 and then four corners and the centre
 * from 0 to 4. They are registered through GradientDirectionTypeInfo.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class GradientDirectionEx extends Enum {
    /**
     * Only this member is negative. It sits below the defined directions 0 to 4.
     */
    public static final int NotDefined = -1;
    public static final int FromCorner1 = 0;
    public static final int FromCorner2 = 1;
    public static final int FromCorner3 = 2;
    public static final int FromCorner4 = 3;
    public static final int FromCenter = 4;

    static Class enumType = new GradientDirectionEx[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        Enum.register(new GradientDirectionTypeInfo(enumType, valueType));
    }

    private GradientDirectionEx() {}
}
