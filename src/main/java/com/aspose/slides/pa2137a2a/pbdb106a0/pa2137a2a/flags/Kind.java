/*
 * Declares int constants 0, 1 and 2 and, on class initialization, registers with Enum a
 * ScaledPathContext built from the Kind and Integer class objects.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

public final class Kind
{
    public static final int KIND_ZERO = 0;
    // 0x00000000
    public static final int KIND_ONE = 1;
    // 0x00000001
    public static final int KIND_TWO = 2;
    // 0x00000002
    
    static Class selfType, integerType;
    
    static {
        Class<? extends Kind> selfType = Kind.selfType;
        if (Kind.selfType == null) {
            selfType = (Kind.selfType = new Kind[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = Kind.integerType;
        if (Kind.integerType == null) {
            integerType = (Kind.integerType = new Integer[0].getClass().getComponentType());
        }
        // Runs once per class load, after both class objects are cached.
        Enum.register((new ScaledPathContext(selfType, integerType)));
    }
}
