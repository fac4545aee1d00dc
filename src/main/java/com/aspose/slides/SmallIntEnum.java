/*
 * Declares the int constants 0 through 3. On class initialization, it registers a SmallIntEnumType
 * built from this class and the Integer class with the Enum base.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class SmallIntEnum
        extends Enum {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    /**
     * Private, so nothing outside the class creates instances; the constants are read as plain
     * ints.
     */
    private SmallIntEnum() {
    }

    static Class integerType;
    static Class componentType;

    static {
        if (componentType == null) {
            componentType = new SmallIntEnum[0].getClass().getComponentType();
        }

        if (integerType == null) {
            integerType = new Integer[0].getClass().getComponentType();
        }

        register(new SmallIntEnumType(componentType, integerType));
    }
}
