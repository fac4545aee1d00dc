/*
 * Holds the byte constants -1 through 2. When loaded, it registers a ByteEnumTypeF with Enum,
 * linking this holder class to the Byte wrapper class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumHolderF extends Enum
{

    public static final byte VALUE_MINUS_1 = -1;
    public static final byte VALUE_0 = 0;
    public static final byte VALUE_1 = 1;
    public static final byte VALUE_2 = 2;
    static Class holderClass;
    static Class valueClass;
    
    private ByteEnumHolderF()
    {
    }

    /**
     * Class fields are set only when null, each from the component type of a zero-length array.
     * After that, Enum.register receives the descriptor built from them.
     */
    static
    {
        Class holderClass = ByteEnumHolderF.holderClass;
        if(holderClass == null)
        {
            holderClass = (new ByteEnumHolderF[0]).getClass().getComponentType();
            ByteEnumHolderF.holderClass = holderClass;
        }
        Class valueClass = ByteEnumHolderF.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Byte[0]).getClass().getComponentType();
            ByteEnumHolderF.valueClass = valueClass;
        }
        Enum.register(new ByteEnumTypeF(holderClass, valueClass));
    }
}
