/*
 * Declares int constants 0 to 2 on a class with a private constructor. When loaded, it passes an
 * IntEnumDescriptor built from this class and the Integer wrapper class to Enum.register.
 */
package com.aspose.slides;

final class IntEnum extends com.aspose.ms.System.Enum
{

    public static final int NONE = 0;

    public static final int FIRST = 1;

    public static final int SECOND = 2;

    private IntEnum()
    {
    }

    static java.lang.Class enumClass;
    static java.lang.Class intClass;

    static
    {
        if (enumClass == null)
            enumClass = new IntEnum[0].getClass().getComponentType();
        if (intClass == null)
            intClass = new Integer[0].getClass().getComponentType();

        com.aspose.ms.System.Enum.register(new IntEnumDescriptor(enumClass,
            intClass));
    }
}
