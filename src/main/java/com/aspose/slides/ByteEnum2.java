/*
 * Declares the byte constants 0 through 5. When the class is initialized, it registers a
 * ByteEnumType3 built from this class and the Byte class with the Enum base.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnum2
        extends Enum {
    public static final byte VALUE_0 = 0;
    public static final byte VALUE_1 = 1;
    public static final byte VALUE_2 = 2;
    public static final byte VALUE_3 = 3;
    public static final byte VALUE_4 = 4;
    public static final byte VALUE_5 = 5;

    /**
     * Private, so no code outside the class can create instances.
     */
    private ByteEnum2() {
    }

    static Class componentType;
    static Class byteType;

    static {
        if (componentType == null) {
            componentType = new ByteEnum2[0].getClass().getComponentType();
        }

        if (byteType == null) {
            byteType = new Byte[0].getClass().getComponentType();
        }

        register(new ByteEnumType3(componentType, byteType));
    }
}
