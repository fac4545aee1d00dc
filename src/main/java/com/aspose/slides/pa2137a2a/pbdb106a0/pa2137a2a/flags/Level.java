/*
 * Declares int constants 0 through 4 plus -1 and, on class initialization, registers with Enum a
 * PaintSource built from the Level and Integer class objects.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

public final class Level
{
    public static final int LEVEL_ZERO = 0;
    // 0x00000000
    public static final int LEVEL_ONE = 1;
    // 0x00000001
    public static final int LEVEL_TWO = 2;
    // 0x00000002
    public static final int LEVEL_THREE = 3;
    // 0x00000003
    public static final int LEVEL_FOUR = 4;
    // 0x00000004
    public static final int LEVEL_MINUS_ONE = -1;
    // 0xFFFFFFFF
    
    static Class selfType, integerType;
    
    static {
        // Each class object is cached in a static field the first time, taken from an empty
        // array's component type.
        Class<? extends Level> selfType = Level.selfType;
        if (Level.selfType == null) {
            selfType = (Level.selfType = new Level[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = Level.integerType;
        if (Level.integerType == null) {
            integerType = (Level.integerType = new Integer[0].getClass().getComponentType());
        }
        Enum.register((new PaintSource(selfType, integerType)));
    }
}
