/*
 * Holds six int constants and, when the class is first loaded, registers with Enum a name table
 * that maps each constant's name to its value.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

import com.aspose.ms.System.Enum;

public final class an {
    public static final int VALUE_5 = 0x5;
    public static final int VALUE_7 = 0x7;
    public static final int VALUE_4 = 0x4;
    public static final int VALUE_6 = 0x6;
    public static final int VALUE_2 = 0x2;
    public static final int VALUE_3 = 0x3;

    static Class anClass;
    static Class integerClass;

    static {
        if ((anClass == null)) {
            anClass = (new an[0]).getClass().getComponentType();
        }

        if ((integerClass == null)) {
            integerClass = (new Integer[0]).getClass().getComponentType();
        }

        // This runs once per class load, after both Class fields have been set.
        Enum.register(new ao(anClass, integerClass));
    }
}
