/*
 * Declares byte constants zero through six and, when the class loads, registers it with Enum
 * through a ByteEnumInfoAlt descriptor paired with Byte; the private constructor blocks instances.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumRegistrarAlt extends Enum {

    private ByteEnumRegistrarAlt() {

    }

    static {
        Enum.register(new ByteEnumInfoAlt(ByteEnumRegistrarAlt.class, Byte.class));
    }

    public static final byte none = 0;
    public static final byte one = 1;
    public static final byte two = 2;
    public static final byte three = 3;
    public static final byte four = 4;
    public static final byte five = 5;
    public static final byte six = 6;
}
