/*
 * Holds ten int constants, 0 through 9, and when the class loads it passes its own class and
 * Integer's class to Enum.register in a new bvc, first caching both classes in static fields.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntEnum10 extends Enum {

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;

    // Registers this enum together with its underlying int type
    static {
        // Each class field starts null and is filled from the component type of an empty array, so
        // no IntEnum10 instance is made.
        Class enumClass = IntEnum10.enumClass;
        if (enumClass == null) {
            enumClass = new IntEnum10[0].getClass().getComponentType();
            IntEnum10.enumClass = enumClass;
        }
        Class integerClass = IntEnum10.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            IntEnum10.integerClass = integerClass;
        }
        Enum.register(new bvc(enumClass, integerClass));
    }

    /**
     * The private constructor leaves the constants as the only use of this class.
     */
    private IntEnum10() {
    }

    static Class enumClass;

    static Class integerClass;
}
