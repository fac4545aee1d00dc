/*
 * Declares int constants 0 and 1 and, on class initialization, registers with Enum a
 * ThreeValueEnum built from the WriteMode and Integer class objects.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

public final class WriteMode
{
    public static final int FLAG_ZERO = 0;
    // 0x00000000
    public static final int FLAG_ONE = 1;
    // 0x00000001
    
    static Class selfType, integerType;
    
    static {
        // Each class object is cached in a static field on first use.
        Class<? extends WriteMode> selfType = WriteMode.selfType;
        if (WriteMode.selfType == null) {
            selfType = (WriteMode.selfType = new WriteMode[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = WriteMode.integerType;
        if (WriteMode.integerType == null) {
            integerType = (WriteMode.integerType = new Integer[0].getClass().getComponentType());
        }
        Enum.register((new ThreeValueEnum(selfType, integerType)));
    }
}
