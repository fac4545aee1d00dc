/*
 * Defines ten int constants, 0 to 9, on a class that cannot be instantiated. Its static
 * initializer registers it with the Enum base through an ry, not the rc that RegisteredTypeA uses.
 */
package com.aspose.slides;

final class RegisteredTypeB extends com.aspose.ms.System.Enum
{
    private RegisteredTypeB() {}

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
    static Class elementType;
    static Class integerType;

    // Registers this type, with Integer as its value type, in the base registry.
    static
    {
        Class elementClass = RegisteredTypeB.elementType;
        // Both cached fields are still null when the static initializer runs, so each branch runs
        // once and stores its class for later reads.
        if (elementClass == null)
        {
            elementClass = new RegisteredTypeB[0].getClass().getComponentType();
            RegisteredTypeB.elementType = elementClass;
        }
        Class integerClass = RegisteredTypeB.integerType;
        if (integerClass == null)
        {
            integerClass = new java.lang.Integer[0].getClass().getComponentType();
            RegisteredTypeB.integerType = integerClass;
        }
        com.aspose.ms.System.Enum.register(new ry(elementClass, integerClass));
    }
}
