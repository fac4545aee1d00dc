/*
 * Holds the int constants 0 to 3. On class load, it registers an IntEnumTypeE with Enum, tying
 * this holder class to the Integer wrapper class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntEnumHolderE extends Enum
{

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    static Class holderClass;
    static Class valueClass;
    
    private IntEnumHolderE()
    {
    }

    /**
     * Both Class fields are set only when null, each from the component type of a zero-length
     * array. Registration uses them afterwards.
     */
    static
    {
        Class holderClass = IntEnumHolderE.holderClass;
        if(holderClass == null)
        {
            holderClass = (new IntEnumHolderE[0]).getClass().getComponentType();
            IntEnumHolderE.holderClass = holderClass;
        }
        Class valueClass = IntEnumHolderE.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Integer[0]).getClass().getComponentType();
            IntEnumHolderE.valueClass = valueClass;
        }
        Enum.register(new IntEnumTypeE(holderClass, valueClass));
    }
}
