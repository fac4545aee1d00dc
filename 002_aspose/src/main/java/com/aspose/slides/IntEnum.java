package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.bi;

/**
 * Int constants 0..9. The private constructor leaves the class as a holder of constants.
 */
final class IntEnum extends bi {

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
        // integerClass resolves to the boxed Integer class, not the primitive int. Both classes
        // are cached before being registered through bvc.
        Class enumClass = IntEnum.enumClass;
        if (enumClass == null) {
            enumClass = new IntEnum[0].getClass().getComponentType();
            IntEnum.enumClass = enumClass;
        }
        Class integerClass = IntEnum.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            IntEnum.integerClass = integerClass;
        }
        bi.register(new bvc(enumClass, integerClass));
    }

    private IntEnum() {
    }

    static Class enumClass;

    static Class integerClass;
}
