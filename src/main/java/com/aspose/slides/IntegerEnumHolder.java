/*
 * Registers an int-based enum type with the Enum base class when the class is first loaded, and
 * exposes six int constants, 0 through 5. The static block resolves this holder's class and the
 * Integer class, caches each in a package-visible static field if it is still null, and passes
 * both to a new IntegerEnumType that it registers.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
EnumHolder for values(0,...) — 
Enum declared as <see langword="int"/>-based value-enum and using values from 0.
*/

final class IntegerEnumHolder extends Enum
{
    private IntegerEnumHolder()
    {
    }

    static Class holderClass; 
    static Class integerClass; 

    static {
        Class tempVar;
        if ((tempVar = holderClass) == null)
        {
            // The component type of an empty IntegerEnumHolder array is IntegerEnumHolder itself,
            // so this yields the class object without a class literal.
            tempVar = new IntegerEnumHolder[0].getClass().getComponentType();
            holderClass = tempVar;
        }
        Class tempVar2;
        if ((tempVar2 = integerClass) == null)
        {
            tempVar2 = new Integer[0].getClass().getComponentType();
            integerClass = tempVar2;
        }
        register(new IntegerEnumType(tempVar, tempVar2));
    }
    public static final int ENUM_VALUE_0 = 0;
    public static final int ENUM_VALUE_1 = 1;
    public static final int ENUM_VALUE_2 = 2;
    public static final int ENUM_VALUE_3 = 3;
    public static final int ENUM_VALUE_4 = 4;
    public static final int ENUM_VALUE_5 = 5;
}
