/*
 * Registers the ObjectArrayEnum type with the Enum infrastructure when the class is first loaded.
 * It pairs the element class with Integer as the underlying type. The ten int constants are plain
 * values 0 to 9.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ObjectArrayEnum extends Enum
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;

    /**
     * Cached class objects, filled during static initialization.
     */
    static Class elementClass;
    static Class integerClass;

    static
    {
        Class jClass = elementClass;
        if(jClass == null)
        {
            // The component type of an ObjectArrayEnum[] array is ObjectArrayEnum.class itself.
            jClass = (elementClass = (new ObjectArrayEnum[0]).getClass().getComponentType());
        }
        Class jClass1 = integerClass;
        if(jClass1 == null)
        {
            // This resolves to Integer.class, the underlying value type passed to the info object.
            jClass1 = (integerClass = (new Integer[0]).getClass().getComponentType());
        }
        // Registration happens once, when the class is loaded.
        Enum.register(new ObjectArrayEnumInfo(jClass, jClass1));
    }

    /**
     * The private constructor stops instantiation; the constants are used as plain ints.
     */
    private ObjectArrayEnum()
    {
    }

}
