/*
 * Holds four int constants, 0 to 3. On class load, it registers an IntEnumTypeA with Enum, pairing
 * this holder class with the Integer wrapper class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntEnumHolderA extends Enum
{

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    static Class valueClass;
    static Class holderClass;
    
    private IntEnumHolderA()
    {
    }

    /**
     * Each Class field is filled only while it is null, from the component type of an empty array.
     * The two classes then build the registered descriptor.
     */
    static
    {
        Class holderClass = IntEnumHolderA.holderClass;
        if(holderClass == null)
        {
            holderClass = (new IntEnumHolderA[0]).getClass().getComponentType();
            IntEnumHolderA.holderClass = holderClass;
        }
        Class valueClass = IntEnumHolderA.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Integer[0]).getClass().getComponentType();
            IntEnumHolderA.valueClass = valueClass;
        }
        Enum.register(new IntEnumTypeA(holderClass, valueClass));
    }
}
