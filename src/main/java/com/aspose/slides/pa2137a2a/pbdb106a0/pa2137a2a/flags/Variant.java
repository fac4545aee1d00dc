/*
 * A package-private holder of int constants 0 and 1 that, on class initialization, registers with
 * Enum a LineStyle built from the Variant and Integer class objects.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Enum;

final class Variant
{
    public static final int VARIANT_ZERO = 0;
    // 0x00000000
    public static final int VARIANT_ONE = 1;
    // 0x00000001
    
    static Class fType;
    static Class integerType;
    
    static {
        // The Variant class object is cached in fType rather than in a field named selfType.
        Class<? extends Variant> type = Variant.fType;
        if (Variant.fType == null) {
            type = (Variant.fType = new Variant[0].getClass().getComponentType());
        }
        Class<? extends Integer> integerType = Variant.integerType;
        if (Variant.integerType == null) {
            integerType = (Variant.integerType = new Integer[0].getClass().getComponentType());
        }
        Enum.register((new LineStyle(type, integerType)));
    }
}
