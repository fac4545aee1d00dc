/*
 * Declares int constants, and when the class is initialized it registers an om built from the
 * ValueTypeB and Integer Class objects with Enum. The static Class fields are set in the static
 * block immediately before that registration, so registration sees both of them filled.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Integer constants 0 to 12 registered with Enum. The private constructor allows no instances.
 */
final class ValueTypeB extends Enum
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
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;

    private ValueTypeB() { }

    static Class ownType;
    static Class integerType;

    static
    {
        // Both fields start null, because they have no initializers, so on first class
        // initialization both branches run.
        if(ownType == null)
        {
            // The component type of an empty ValueTypeB array is the ValueTypeB Class object.
            // Integer is obtained the same way below.
            ownType = new ValueTypeB[0].getClass().getComponentType();
        }

        if(integerType == null)
        {
            integerType = new Integer[0].getClass().getComponentType();
        }

        // Registration takes place during class initialization. Reading a VALUE_ constant does not
        // trigger it, since those compile-time constants are inlined where they are used.
        Enum.register(new om(ownType, integerType));
    }
}
