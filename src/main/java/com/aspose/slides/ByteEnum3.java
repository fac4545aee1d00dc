/*
 * Defines four byte constants, 0 through 3, on an Enum subclass that cannot be instantiated; when
 * the class initializes, it registers a TextLineSpec built from this class and Byte with the Enum
 * base.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnum3 extends Enum
{
    public static final byte ByteValue0 = 0;
    public static final byte ByteValue1 = 1;
    public static final byte ByteValue2 = 2;
    public static final byte ByteValue3 = 3;

    static Class ownerClass;
    static Class byteClass;

    private ByteEnum3(){}

    // Registers this enum type with its underlying byte type.
    static
    {
        // The array component types give ByteEnum3.class and the Byte wrapper class, and these are
        // cached in the static fields.
        Class ownerTyped = ownerClass;
        if (ownerTyped == null)
        {
            ownerTyped = new ByteEnum3[0].getClass().getComponentType();
            ownerClass = ownerTyped;
        }

        Class byteTyped = byteClass;
        if (byteTyped == null)
        {
            byteTyped = new Byte[0].getClass().getComponentType();
            byteClass = byteTyped;
        }

        Enum.register( new TextLineSpec( ownerTyped, byteTyped ) );
    }
}
