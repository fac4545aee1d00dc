/*
 * Declares four int constants, 0 through 3, on an Enum subclass. At class initialization it
 * registers this class paired with Integer by passing both Class objects in a ContentState to the
 * inherited register.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntegerTypeRegistry extends Enum
{
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;

    private IntegerTypeRegistry() {}

    static Class dkElementClass;
    static Class integerArrayElementClass;
    // Registers this enum type together with its underlying Integer type.
    static
    {
        Class registryClass = dkElementClass;
        if (registryClass == null)
        {
            registryClass = new IntegerTypeRegistry[0].getClass().getComponentType();
            dkElementClass = registryClass;
        }

        Class integerClass = integerArrayElementClass;
        if (integerClass == null)
        {
            // The component type of an empty Integer array is Integer itself, which is stored in
            // the static field.
            integerClass = new Integer[0].getClass().getComponentType();
            integerArrayElementClass = integerClass;
        }

        register(new ContentState(registryClass, integerClass));
    }
}
