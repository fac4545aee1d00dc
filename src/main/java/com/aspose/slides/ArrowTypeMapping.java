/*
 * Integer constants 0 to 2 in a class with a private constructor, registered with
 * com.aspose.ms.System.Enum through ArrowTypeMappingNames when the class initializes.
 */
package com.aspose.slides;

final class ArrowTypeMapping extends com.aspose.ms.System.Enum
{
    public static final int TYPE_0 = 0;

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    private ArrowTypeMapping()
    {
    }
    static Class enumClass;

    static Class integerClass;

    static
    {
        Class t = enumClass;
        if (t == null)
        {
            // An empty array's component type is ArrowTypeMapping.class itself; the Integer line
            // below does the same for Integer.class.
            t = (new ArrowTypeMapping[0]).getClass().getComponentType();
            enumClass = t;
        }
        Class t2 = integerClass;
        if (t2 == null)
        {
            t2 = (new Integer[0]).getClass().getComponentType();
            integerClass = t2;
        }
        com.aspose.ms.System.Enum.register(new ArrowTypeMappingNames(t, t2));
    }

}
