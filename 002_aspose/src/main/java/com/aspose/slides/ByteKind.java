package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.bi;

/**
 * Constants 0 to 3. The static block registers this class with bi through an hd built over this
 * class and Byte, once, at class initialization.
 */
final class ByteKind extends bi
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
        bi.register(new hd(enumClass2, byteClass2));
    }
}
