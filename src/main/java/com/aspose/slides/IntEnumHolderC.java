/*
 * Holds five int constants, 0 through 4. When the class loads, it registers an IntEnumTypeC with
 * Enum that links this holder class to the Integer wrapper class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntEnumHolderC extends Enum
{

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    static Class valueClass;
    static Class holderClass;
    
    private IntEnumHolderC()
    {
    }

    /**
     * The holder and value Class fields are cached behind null checks using zero-length arrays.
     * The descriptor built from both is registered last.
     */
    static
    {
        Class holderClass = IntEnumHolderC.holderClass;
        if(holderClass == null)
        {
            holderClass = (new IntEnumHolderC[0]).getClass().getComponentType();
            IntEnumHolderC.holderClass = holderClass;
        }
        Class valueClass = IntEnumHolderC.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Integer[0]).getClass().getComponentType();
            IntEnumHolderC.valueClass = valueClass;
        }
        Enum.register(new IntEnumTypeC(holderClass, valueClass));
    }
}
