package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Constants 0 to 3. The static block registers this class with Enum through an hd built over this
 * class and Byte, once, at class initialization.
 */
final class ByteKind extends Enum
{
    public static final byte NONE = 0;
    public static final byte FIRST = 1;
    public static final byte SECOND = 2;
    public static final byte THIRD = 3;
    static Class enumClass;
    static Class byteClass;
    
    private ByteKind() {
    }
    
    static {
        final Class enumClass = ByteKind.enumClass;
        Class enumClass2;
        if (enumClass == null) {
            enumClass2 = (ByteKind.enumClass = new ByteKind[0].getClass().getComponentType());
        }
        else {
            enumClass2 = enumClass;
        }
        final Class byteClass = ByteKind.byteClass;
        Class byteClass2;
        if (byteClass == null) {
            byteClass2 = (ByteKind.byteClass = new Byte[0].getClass().getComponentType());
        }
        else {
            byteClass2 = byteClass;
        }
        Enum.register(new hd(enumClass2, byteClass2));
    }
}
