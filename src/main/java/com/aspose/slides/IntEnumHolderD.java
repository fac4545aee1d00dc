/*
 * Declares nine consecutive int constants, 0 through 8, the widest range among these holders. Its
 * static initializer registers an IntEnumTypeD with Enum, passing this class as holder and Integer
 * as the value class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntEnumHolderD extends Enum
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
    static Class holderClass;
    static Class valueClass;
    
    private IntEnumHolderD()
    {
    }

    /**
     * Executes once when the class is initialised. Each Class field is filled from an empty
     * array's component type only if still null, and then both are handed to the new IntEnumTypeD
     * given to Enum.register.
     */
    static
    {
        Class holderClass = IntEnumHolderD.holderClass;
        if(holderClass == null)
        {
            holderClass = (new IntEnumHolderD[0]).getClass().getComponentType();
            IntEnumHolderD.holderClass = holderClass;
        }
        Class valueClass = IntEnumHolderD.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Integer[0]).getClass().getComponentType();
            IntEnumHolderD.valueClass = valueClass;
        }
        Enum.register(new IntEnumTypeD(holderClass, valueClass));
    }
}
