/*
 * Byte constants NotDefined -1 and Color 0 through Hidden 10, registered with the Enum base
 * through a ColorModeEnum built from this class and the boxed Byte type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class BlackWhiteModeEx extends Enum {
    private BlackWhiteModeEx() {
    }

    /**
     * As a signed byte, -1 fits alongside the codes 0 to 10.
     */
    public final static byte NotDefined = -1;
    public final static byte Color = 0;
    public final static byte Automatic = 1;
    public final static byte Gray = 2;
    public final static byte LightGray = 3;
    public final static byte InverseGray = 4;
    public final static byte GrayWhite = 5;
    public final static byte BlackGray = 6;
    public final static byte BlackWhite = 7;
    public final static byte Black = 8;
    public final static byte White = 9;
    public final static byte Hidden = 10;
    static Class enumType = new BlackWhiteModeEx[0].getClass().getComponentType();
    static Class valueType = new Byte[0].getClass().getComponentType();

    static {
        register(new ColorModeEnum(enumType, valueType));
    }

}
