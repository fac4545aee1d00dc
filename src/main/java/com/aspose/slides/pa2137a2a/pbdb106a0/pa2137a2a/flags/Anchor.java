/*
 * Declares int constants 0 and 1 and, when the class initializes, registers with Enum an
 * AnchorEnum built from the Anchor and Integer class objects.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

public final class Anchor
{
    public static final int ANCHOR_ZERO = 0;
    // 0x00000000
    public static final int ANCHOR_ONE = 1;
    // 0x00000001
    
    static Class selfType;
    static Class integerType;
    
    static {
        Class<? extends Anchor> selfType = Anchor.selfType;
        if (Anchor.selfType == null) {
            // Each class object is taken from an empty array's component type and cached in a
            // static field after a null check.
            selfType = (Anchor.selfType = new Anchor[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = Anchor.integerType;
        if (Anchor.integerType == null) {
            integerType = (Anchor.integerType = new Integer[0].getClass().getComponentType());
        }
        Enum.register((new AnchorEnum(selfType, integerType)));
    }
}
