/*
 * Defines six int constants, 0 to 5, on a class that cannot be instantiated. When the class is
 * first initialized, it registers itself with the Enum base through an rc built from the class and
 * Integer.
 */
package com.aspose.slides;

final class RegisteredTypeA extends com.aspose.ms.System.Enum
{
    private RegisteredTypeA() {}

    public static final int VALUE_0 = 0;

    public static final int VALUE_1 = 1;

    public static final int VALUE_2 = 2;

    public static final int VALUE_3 = 3;

    public static final int VALUE_4 = 4;

    public static final int VALUE_5 = 5;
    static Class elementType;
    static Class integerType;

    // Registers this type, with Integer as its value type, in the base registry.
    static
    {
        Class elementClass = RegisteredTypeA.elementType;
        if (elementClass == null)
        {
            // The component type of a RegisteredTypeA[] is RegisteredTypeA.class; in the same way,
            // an Integer[] gives Integer.class, not int.class.
            elementClass = new RegisteredTypeA[0].getClass().getComponentType();
            RegisteredTypeA.elementType = elementClass;
        }
        Class integerClass = RegisteredTypeA.integerType;
        if (integerClass == null)
        {
            integerClass = new java.lang.Integer[0].getClass().getComponentType();
            RegisteredTypeA.integerType = integerClass;
        }
        com.aspose.ms.System.Enum.register(new rc(elementClass, integerClass));
    }
}
