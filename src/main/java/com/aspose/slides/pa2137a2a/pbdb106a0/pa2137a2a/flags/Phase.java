/*
 * Declares int constants 0 through 5 and, on class initialization, registers with Enum an
 * ElevenValueEnum built from the Phase and Integer class objects.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

public final class Phase
{
    public static final int PHASE_ZERO = 0;
    // 0x00000000
    public static final int PHASE_ONE = 1;
    // 0x00000001
    public static final int PHASE_TWO = 2;
    // 0x00000002
    public static final int PHASE_THREE = 3;
    // 0x00000003
    public static final int PHASE_FOUR = 4;
    // 0x00000004
    public static final int PHASE_FIVE = 5;
    // 0x00000005
    
    static Class selfType, integerType;
    
    static {
        // Each class object is cached in a static field on first use, taken from an empty array's
        // component type.
        Class<? extends Phase> selfType = Phase.selfType;
        if (Phase.selfType == null) {
            selfType = (Phase.selfType = new Phase[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = Phase.integerType;
        if (Phase.integerType == null) {
            integerType = (Phase.integerType = new Integer[0].getClass().getComponentType());
        }
        Enum.register((new ElevenValueEnum(selfType, integerType)));
    }
}
