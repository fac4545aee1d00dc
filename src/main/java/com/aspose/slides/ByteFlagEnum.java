/*
 * Declares byte constants 0 to 3 on a class with a private constructor. When the class loads, it
 * passes a ByteFlagEnumDescriptor built from this class and the Byte wrapper class to
 * Enum.register.
 */
package com.aspose.slides;

final class ByteFlagEnum extends com.aspose.ms.System.Enum
{

    public static final byte NONE = 0;

    public static final byte FIRST = 1;

    public static final byte SECOND = 2;

    public static final byte THIRD = 3;

    private ByteFlagEnum()
    {
    }

    static java.lang.Class enumClass;
    static java.lang.Class byteClass;

    static
    {
        if (enumClass == null)
            enumClass = new ByteFlagEnum[0].getClass().getComponentType();
        if (byteClass == null)
            byteClass = new Byte[0].getClass().getComponentType();

        com.aspose.ms.System.Enum.register(new ByteFlagEnumDescriptor(enumClass,
            byteClass));
    }
}
