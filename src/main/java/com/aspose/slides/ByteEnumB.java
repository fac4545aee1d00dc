/*
 * Holds seven byte constants numbered 0 to 6 in a class that cannot be instantiated, and loading
 * the class registers it with Enum through a new bvo.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumB extends Enum {

    public static final byte VALUE_0 = (byte) 0;
    public static final byte VALUE_1 = (byte) 1;
    public static final byte VALUE_2 = (byte) 2;
    public static final byte VALUE_3 = (byte) 3;
    public static final byte VALUE_4 = (byte) 4;
    public static final byte VALUE_5 = (byte) 5;
    public static final byte VALUE_6 = (byte) 6;

    // Registers this enum together with its underlying byte type
    static {
        // Each Class field is filled only while still null, through the component type of an empty
        // array, so a value already present is kept.
        Class enumClass = ByteEnumB.enumClass;
        if (enumClass == null) {
            enumClass = new ByteEnumB[0].getClass().getComponentType();
            ByteEnumB.enumClass = enumClass;
        }
        Class byteClass = ByteEnumB.byteClass;
        if (byteClass == null) {
            byteClass = new Byte[0].getClass().getComponentType();
            ByteEnumB.byteClass = byteClass;
        }
        Enum.register(new bvo(enumClass, byteClass));
    }

    private ByteEnumB() {
    }

    static Class enumClass;

    static Class byteClass;
}
