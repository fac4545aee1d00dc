package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

import com.aspose.ms.System.Enum;

/**
 * Constants 1 to 4; the static block passes this class and Integer to a new aj through
 * Enum.register.
 */
public final class ai {
    public static final int VALUE_1 = 0x1;
    public static final int VALUE_3 = 0x3;
    public static final int VALUE_4 = 0x4;
    public static final int VALUE_2 = 0x2;

    static Class aiClass;
    static Class integerClass;

    static {
        if ((aiClass == null)) {
            aiClass = (new ai[0]).getClass().getComponentType();
        }

        if ((integerClass == null)) {
            integerClass = (new Integer[0]).getClass().getComponentType();
        }

        Enum.register(new aj(aiClass, integerClass));
    }
}
