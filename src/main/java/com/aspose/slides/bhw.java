/*
 * Defines nine byte constants, 0 through 8, as a registered enumeration; the private constructor
 * blocks instances.
 */
package com.aspose.slides;

final class bhw extends com.aspose.ms.System.Enum
{
    public static final byte do__3 = 0x0;

    public static final byte if__2 = 0x1;

    public static final byte for_ = 0x2;

    public static final byte int_ = 0x3;

    public static final byte new_ = 0x4;

    public static final byte try_ = 0x5;

    public static final byte byte_ = 0x6;

    public static final byte case_ = 0x7;

    public static final byte char_ = 0x8;

    private bhw()
    {
    }

    static {
        // Caches the Class objects of bhw and Byte in static fields, then registers a bhx built
        // from both with the Enum base so these constants can be handled as that enumeration.
        Class cls = bhw.bhwClass;
        if (cls == null) {
            cls = new bhw[0].getClass().getComponentType();
            bhw.bhwClass = cls;
        }
        Class cls1 = bhw.byteClass;
        if (cls1 == null) {
            cls1 = new Byte[0].getClass().getComponentType();
            bhw.byteClass = cls1;
        }
        com.aspose.ms.System.Enum.register(new bhx(cls, cls1));
    }

    static Class bhwClass;

    static Class byteClass;
}
