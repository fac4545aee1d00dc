/*
 * Holds two int codes and, when the class is first initialized, registers a DirectionEnum built
 * from the Direction and Integer class objects with Enum.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

/**
 * Two int codes, 0 and 1.
 */
public final class Direction
{
    public static final int DIRECTION_ZERO = 0;
    // 0x00000000
    public static final int DIRECTION_ONE = 1;
    // 0x00000001
    
    static Class selfType, integerType;
    
    static {
        Class<? extends Direction> selfType = Direction.selfType;
        // The component type of an empty Direction array is Direction.class; it is cached in the
        // static field, so the local and the field agree.
        if (Direction.selfType == null) {
            selfType = (Direction.selfType = new Direction[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = Direction.integerType;
        if (Direction.integerType == null) {
            integerType = (Direction.integerType = new Integer[0].getClass().getComponentType());
        }
        // Registered once at class initialization, with Integer as the value type.
        Enum.register((new DirectionEnum(selfType, integerType)));
    }
}
