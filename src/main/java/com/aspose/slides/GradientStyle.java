/*
 * Integer codes for gradient styles, registered through GradientStyleTypeInfo when the class
 * loads. NotSupported is -1, NotDefined is 0 and Standard is 1.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class GradientStyle extends Enum {
    public static final int NotSupported = -1;

    public static final int NotDefined = 0;

    public static final int Standard = 1;

    /**
     * The corner and centre codes are two higher than the matching ones in GradientDirectionEx.
     * For example, FromCorner1 is 2 here and 0 there, and FromCenter is 6 here and 4 there.
     */
    public static final int FromCorner1 = 2;

    public static final int FromCorner2 = 3;

    public static final int FromCorner3 = 4;

    public static final int FromCorner4 = 5;

    public static final int FromCenter = 6;

    static Class enumType = new GradientStyle[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        Enum.register(new GradientStyleTypeInfo(enumType, valueType));
    }

    private GradientStyle() {}
}
