/*
 * Declares int constants 0, 2 and 3, with no constant for 1, and on class initialization registers
 * with Enum a StyleEnum built from the Style and Integer class objects.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

public final class Style
{
    public static final int STYLE_ZERO = 0;
    // 0x00000000
    public static final int STYLE_TWO = 2;
    // 0x00000002
    public static final int STYLE_THREE = 3;
    // 0x00000003
    
    static Class selfType, integerType;
    
    static {
        Class<? extends Style> selfType = Style.selfType;
        if (Style.selfType == null) {
            selfType = (Style.selfType = new Style[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = Style.integerType;
        if (Style.integerType == null) {
            integerType = (Style.integerType = new Integer[0].getClass().getComponentType());
        }
        Enum.register((new StyleEnum(selfType, integerType)));
    }
}
