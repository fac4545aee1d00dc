/*
 * Holds five integer constants, 0 to 4, and its private constructor means it is never
 * instantiated. The static block caches the Class objects of Mode and Integer, passes both to a
 * new pz, and hands that to Enum.register.
 */
package com.aspose.slides;

final class Mode extends com.aspose.ms.System.Enum
{

    private Mode()
    {
    }

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    public static final int FIFTH = 4;
    static Class elementClass;
    static Class integerClass;

    static
    {
        Class class1;
        if((class1 = elementClass) == null)
        {
            elementClass = class1 = (new Mode[0]).getClass().getComponentType();
        }
        Class class2;
        if((class2 = integerClass) == null)
        {
            integerClass = class2 = (new Integer[0]).getClass().getComponentType();
        }
        com.aspose.ms.System.Enum.register(new pz(class1, class2));
    }
}
