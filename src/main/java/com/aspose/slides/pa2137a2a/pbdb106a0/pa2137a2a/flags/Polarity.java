/*
 * Declares int constants 0 through 4 and, on class initialization, registers with Enum a
 * PolarityEnum built from the Polarity and Integer class objects.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

public final class Polarity
{
    public static final int POLARITY_ZERO = 0;
    // 0x00000000
    public static final int POLARITY_ONE = 1;
    // 0x00000001
    public static final int POLARITY_TWO = 2;
    // 0x00000002
    public static final int POLARITY_THREE = 3;
    // 0x00000003
    public static final int POLARITY_FOUR = 4;
    // 0x00000004
    
    static Class selfType, integerType;
    
    static {
        // Each class object is cached in a static field on first use, taken from an empty array's
        // component type.
        Class<? extends Polarity> selfType = Polarity.selfType;
        if (Polarity.selfType == null) {
            selfType = (Polarity.selfType = new Polarity[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = Polarity.integerType;
        if (Polarity.integerType == null) {
            integerType = (Polarity.integerType = new Integer[0].getClass().getComponentType());
        }
        Enum.register((new PolarityEnum(selfType, integerType)));
    }
}
