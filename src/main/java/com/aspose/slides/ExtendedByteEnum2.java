/*
 * Declares the byte constants 0 through 7. When the class is initialized, it registers an
 * ExtendedByteEnumType built from this class and the Byte class with the Enum base.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ExtendedByteEnum2
        extends Enum {
    public static final byte VALUE_0 = 0;
    public static final byte VALUE_1 = 1;
    public static final byte VALUE_2 = 2;
    public static final byte VALUE_3 = 3;
    public static final byte VALUE_4 = 4;
    public static final byte VALUE_5 = 5;
    public static final byte VALUE_6 = 6;
    public static final byte VALUE_7 = 7;

    private ExtendedByteEnum2() {
    }

    static Class componentType;
    static Class byteType;

    static {
        if (componentType == null) {
            // The component type of an empty ExtendedByteEnum2 array is ExtendedByteEnum2.class
            // itself.
            componentType = new ExtendedByteEnum2[0].getClass().getComponentType();
        }

        if (byteType == null) {
            byteType = new Byte[0].getClass().getComponentType();
        }

        register(new ExtendedByteEnumType(componentType, byteType));
    }
}
