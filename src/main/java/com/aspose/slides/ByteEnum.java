/*
 * Declares seven byte constants, 0 through 6, on a class whose private constructor rules out
 * instances, and registers the class with Enum when it loads by passing a new buy built from the
 * two cached Class fields to Enum.register.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnum extends Enum {

    public static final byte VALUE_0 = (byte) 0;
    public static final byte VALUE_1 = (byte) 1;
    public static final byte VALUE_2 = (byte) 2;
    public static final byte VALUE_3 = (byte) 3;
    public static final byte VALUE_4 = (byte) 4;
    public static final byte VALUE_5 = (byte) 5;
    public static final byte VALUE_6 = (byte) 6;

    // Registers this enum together with its underlying byte type
    static {
        Class enumClass = ByteEnum.enumClass;
        if (enumClass == null) {
            // The component type of an empty ByteEnum array is ByteEnum's own Class object, and it
            // is cached only while the field is still null.
            enumClass = new ByteEnum[0].getClass().getComponentType();
            ByteEnum.enumClass = enumClass;
        }
        Class byteClass = ByteEnum.byteClass;
        if (byteClass == null) {
            byteClass = new Byte[0].getClass().getComponentType();
            ByteEnum.byteClass = byteClass;
        }
        Enum.register(new buy(enumClass, byteClass));
    }

    private ByteEnum() {
    }

    static Class enumClass;

    static Class byteClass;
}
