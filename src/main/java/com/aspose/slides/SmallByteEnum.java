/*
 * Declares byte constants 0 to 4 on a class with a private constructor. On load it passes a
 * SmallByteEnumDescriptor for this class and the Byte wrapper class to Enum.register.
 */
package com.aspose.slides;

final class SmallByteEnum extends com.aspose.ms.System.Enum
{

    public static final byte NONE = 0;

    public static final byte FIRST = 1;

    public static final byte SECOND = 2;

    public static final byte THIRD = 3;

    public static final byte FOURTH = 4;

    private SmallByteEnum()
    {
    }

    static java.lang.Class enumClass;
    static java.lang.Class byteClass;

    static
    {
        // The component type of an empty array yields the class object without a class literal.
        if (enumClass == null)
            enumClass = new SmallByteEnum[0].getClass().getComponentType();
        if (byteClass == null)
            byteClass = new Byte[0].getClass().getComponentType();

        com.aspose.ms.System.Enum.register(new SmallByteEnumDescriptor(enumClass,
            byteClass));
    }
}
