/*
 * Registers a byte-based enum type with the Enum base class when the class is first loaded, and
 * exposes six byte constants, 0 through 5. The static block resolves this holder's class and the
 * Byte class, caches each in a package-visible static field if it is still null, and passes both
 * to a new ByteEnumType that it registers.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
EnumHolder for small values(0,...) — 
Enum declared as <see langword="byte"/>-based value-enum and using values from 0.
*/

final class ByteEnumHolder extends Enum
{
    private ByteEnumHolder()
    {
    }

    static Class holderClass; 
    static Class byteClass; 

    static {
        Class tempVar;
        if ((tempVar = holderClass) == null)
        {
            // The component type of an empty ByteEnumHolder array is ByteEnumHolder itself, so
            // this yields the class object without a class literal.
            tempVar = new ByteEnumHolder[0].getClass().getComponentType();
            holderClass = tempVar;
        }
        Class tempVar2;
        if ((tempVar2 = byteClass) == null)
        {
            tempVar2 = new Byte[0].getClass().getComponentType();
            byteClass = tempVar2;
        }
        register(new ByteEnumType(tempVar, tempVar2));
    }
    public static final byte ENUM_VALUE_0 = 0;
    public static final byte ENUM_VALUE_1 = 1;
    public static final byte ENUM_VALUE_2 = 2;
    public static final byte ENUM_VALUE_3 = 3;
    public static final byte ENUM_VALUE_4 = 4;
    public static final byte ENUM_VALUE_5 = 5;
}
