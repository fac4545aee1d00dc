/*
 * Five integer constants, 0 to 4, in a class with a private constructor, registered with
 * com.aspose.ms.System.Enum through LineTypeMappingNames when the class initializes.
 */
package com.aspose.slides;

final class LineTypeMapping extends com.aspose.ms.System.Enum
{
    public static final int TYPE_0 = 0;

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int TYPE_4 = 4;

    private LineTypeMapping()
    {
    }
    static Class enumClass;

    static Class integerClass;

    /**
     * Both static fields start as null, so both branches run during initialization and fill
     * enumClass and integerClass before registration.
     */
    static
    {
        Class t = enumClass;
        if (t == null)
        {
            t = (new LineTypeMapping[0]).getClass().getComponentType();
            enumClass = t;
        }
        Class t2 = integerClass;
        if (t2 == null)
        {
            t2 = (new Integer[0]).getClass().getComponentType();
            integerClass = t2;
        }
        com.aspose.ms.System.Enum.register(new LineTypeMappingNames(t, t2));
    }

}
