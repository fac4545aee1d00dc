/*
 * Registers an int-based enum type with the Enum base class when the class is first loaded, and
 * exposes four int constants, 0 through 3. The static block resolves this holder's class and the
 * Integer class, caches each in a package-visible static field if it is still null, and registers
 * a new SmallIntegerEnumType built from both.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
EnumHolder for small values(0,...) — 
Enum declared as <see langword="int"/>-based value-enum and using values from 0.
*/

final class SmallIntegerEnumHolder extends Enum
{
    private SmallIntegerEnumHolder()
    {
    }

    static Class holderClass; 
    static Class integerClass; 

    static {
        Class tempVar;
        if ((tempVar = holderClass) == null)
        {
            // The component type of an empty SmallIntegerEnumHolder array is
            // SmallIntegerEnumHolder itself, which gives the class object without a class literal.
            tempVar = new SmallIntegerEnumHolder[0].getClass().getComponentType();
            holderClass = tempVar;
        }
        Class tempVar2;
        if ((tempVar2 = integerClass) == null)
        {
            tempVar2 = new Integer[0].getClass().getComponentType();
            integerClass = tempVar2;
        }
        register(new SmallIntegerEnumType(tempVar, tempVar2));
    }
    public static final int ENUM_VALUE_0 = 0;
    public static final int ENUM_VALUE_1 = 1;
    public static final int ENUM_VALUE_2 = 2;
    public static final int ENUM_VALUE_3 = 3;
}
