/*
 * Registers a byte-based enum type with the Enum base class when the class is first loaded, and
 * exposes four byte constants, 0 through 3. The static block resolves this holder's class and the
 * Byte class, caches each in a package-visible static field if it is still null, and registers a
 * new SmallByteEnumType built from both.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
EnumHolder for values(0,...) — 
Enum declared as <see langword="byte"/>-based value-enum and using values from 0.
*/

final class SmallByteEnumHolder extends Enum
{
    private SmallByteEnumHolder()
    {
    }

    static Class holderClass; 
    static Class byteClass; 

    static {
        Class tempVar;
        if ((tempVar = holderClass) == null)
        {
            // The component type of an empty SmallByteEnumHolder array is SmallByteEnumHolder
            // itself, which gives the class object without a class literal.
            tempVar = new SmallByteEnumHolder[0].getClass().getComponentType();
            holderClass = tempVar;
        }
        Class tempVar2;
        if ((tempVar2 = byteClass) == null)
        {
            tempVar2 = new Byte[0].getClass().getComponentType();
            byteClass = tempVar2;
        }
        register(new SmallByteEnumType(tempVar, tempVar2));
    }
    public static final byte ENUM_VALUE_0 = 0;
    public static final byte ENUM_VALUE_1 = 1;
    public static final byte ENUM_VALUE_2 = 2;
    public static final byte ENUM_VALUE_3 = 3;
}
