/*
 * Holds the byte constants -1 through 2. When the class loads, it registers a ByteEnumTypeA
 * descriptor with Enum that links this holder class to the Byte wrapper class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumHolderA extends Enum
{

    public static final byte VALUE_MINUS_1 = -1;
    public static final byte VALUE_0 = 0;
    public static final byte VALUE_1 = 1;
    public static final byte VALUE_2 = 2;
    static Class valueClass;
    static Class holderClass;
    
    private ByteEnumHolderA()
    {
    }

    /**
     * Each Class field is filled only while it is still null. The component type of a zero-length
     * array yields the class object.
     */
    static
    {
        Class holderClass = ByteEnumHolderA.holderClass;
        if(holderClass == null)
        {
            holderClass = (new ByteEnumHolderA[0]).getClass().getComponentType();
            ByteEnumHolderA.holderClass = holderClass;
        }
        Class valueClass = ByteEnumHolderA.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Byte[0]).getClass().getComponentType();
            ByteEnumHolderA.valueClass = valueClass;
        }
        Enum.register(new ByteEnumTypeA(holderClass, valueClass));
    }
}
