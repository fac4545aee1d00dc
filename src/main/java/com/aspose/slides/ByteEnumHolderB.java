/*
 * Declares the byte constants -1 to 2. Its static initializer registers a ByteEnumTypeB with Enum,
 * naming this class as holder and Byte as the value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumHolderB extends Enum
{

    public static final byte VALUE_MINUS_1 = -1;
    public static final byte VALUE_0 = 0;
    public static final byte VALUE_1 = 1;
    public static final byte VALUE_2 = 2;
    static Class holderClass;
    static Class valueClass;
    
    private ByteEnumHolderB()
    {
    }

    /**
     * Runs once when the class loads. Each null Class field is set from the component type of an
     * empty array before Enum.register receives both.
     */
    static
    {
        Class holderClass = ByteEnumHolderB.holderClass;
        if(holderClass == null)
        {
            holderClass = (new ByteEnumHolderB[0]).getClass().getComponentType();
            ByteEnumHolderB.holderClass = holderClass;
        }
        Class valueClass = ByteEnumHolderB.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Byte[0]).getClass().getComponentType();
            ByteEnumHolderB.valueClass = valueClass;
        }
        Enum.register(new ByteEnumTypeB(holderClass, valueClass));
    }
}
