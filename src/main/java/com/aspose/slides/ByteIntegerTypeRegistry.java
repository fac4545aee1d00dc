/*
 * Declares six int constants, 0 through 5, on an Enum subclass. When the class is initialized, it
 * wraps this class and Integer in a ByteIntegerTypeRegistryValues object and passes that to the
 * inherited register call.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteIntegerTypeRegistry extends Enum
{
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;

    /**
     * Private, so no instance can be created outside this class.
     */
    private ByteIntegerTypeRegistry() {}

    static Class dbElementClass;
    static Class integerElementClass;
    // Registers this enum type together with its underlying Integer type.
    static
    {
        Class registryClass = dbElementClass;
        if (registryClass == null)
        {
            // The component type of an empty array of this class is the class itself, which the
            // static field then holds.
            registryClass = new ByteIntegerTypeRegistry[0].getClass().getComponentType();
            dbElementClass = registryClass;
        }

        Class integerClass = integerElementClass;
        if (integerClass == null)
        {
            integerClass = new Integer[0].getClass().getComponentType();
            integerElementClass = integerClass;
        }

        register(new ByteIntegerTypeRegistryValues(registryClass, integerClass));
    }
}
