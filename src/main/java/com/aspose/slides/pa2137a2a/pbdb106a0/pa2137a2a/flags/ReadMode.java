package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

/**
 * Six int codes, 0 through 5, kept as plain constants rather than a Java enum.
 */
public final class ReadMode
{
    public static final int MODE_ZERO = 0;
    // 0x00000000
    public static final int MODE_ONE = 1;
    // 0x00000001
    public static final int MODE_TWO = 2;
    // 0x00000002
    public static final int MODE_THREE = 3;
    // 0x00000003
    public static final int MODE_FOUR = 4;
    // 0x00000004
    public static final int MODE_FIVE = 5;
    // 0x00000005
    
    static Class selfType, integerType;
    
    static {
        Class<? extends ReadMode> selfType = ReadMode.selfType;
        if (ReadMode.selfType == null) {
            selfType = (ReadMode.selfType = new ReadMode[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = ReadMode.integerType;
        if (ReadMode.integerType == null) {
            integerType = (ReadMode.integerType = new Integer[0].getClass().getComponentType());
        }
        // Registration with Enum happens once, when the class is initialized. The class
        // objects for ReadMode and Integer are cached in static fields before that.
        Enum.register((new ReadModeEnum(selfType, integerType)));
    }
}
