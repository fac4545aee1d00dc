/*
 * Declares int constants, and when the class is initialized it registers an oi built from the
 * ValueTypeA and Integer Class objects with Enum. The two static Class fields are filled in the
 * static block just before that registration.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Integer constants 0 to 9 registered with Enum. The private constructor allows no instances.
 */
final class ValueTypeA extends Enum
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

    private ValueTypeA() { }

    static Class ownType;
    static Class integerType;

    static
    {
        // On first class initialization both fields are still null, because they have no
        // initializers, so both branches run.
        if(ownType == null)
        {
            // The component type of an empty ValueTypeA array is the ValueTypeA Class object.
            // Integer is obtained the same way below.
            ownType = new ValueTypeA[0].getClass().getComponentType();
        }

        if(integerType == null)
        {
            integerType = new Integer[0].getClass().getComponentType();
        }

        // Reading a VALUE_ constant does not run this block, because those are compile-time
        // constants inlined where they are used.
        Enum.register(new oi(ownType, integerType));
    }
}
