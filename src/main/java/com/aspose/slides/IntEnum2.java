/*
 * Declares the int constants 0 through 4. On class initialization, it registers an IntEnumType2
 * built from this class and the Integer class with the Enum base.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntEnum2
        extends Enum {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;

    private IntEnum2() {
    }

    static Class componentType;
    static Class integerType;

    static {
        if (componentType == null) {
            componentType = new IntEnum2[0].getClass().getComponentType();
        }

        if (integerType == null) {
            // The component type of Integer[] is the boxed Integer class, not the primitive int.
            integerType = new Integer[0].getClass().getComponentType();
        }

        register(new IntEnumType2(componentType, integerType));
    }
}
