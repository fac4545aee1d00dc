package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

import com.aspose.ms.System.Enum;

/**
 * Bit flags: every value is a distinct single bit, so flags can be combined with bitwise OR and
 * tested with AND.
 */
public final class ac {
    public static final int VALUE_32 = 0x00000020;
    public static final int VALUE_65536 = 0x00010000;
    public static final int VALUE_2 = 0x00000002;
    public static final int VALUE_1 = 0x00000001;
    public static final int VALUE_16 = 0x00000010;
    public static final int VALUE_4 = 0x00000004;
    public static final int VALUE_8 = 0x00000008;
    public static final int VALUE_131072 = 0x00020000;
    public static final int VALUE_262144 = 0x00040000;

    static Class acClass;
    static Class integerClass;

    static {
        // Zero-length arrays give the Class objects for this class and Integer; both are passed to
        // a new ad in Enum.register.
        if ((acClass == null)) {
            acClass = (new ac[0]).getClass().getComponentType();
        }

        if ((integerClass == null)) {
            integerClass = (new Integer[0]).getClass().getComponentType();
        }

        Enum.register(new ad(acClass, integerClass));
    }
}
