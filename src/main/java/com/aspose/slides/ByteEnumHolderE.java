/*
 * Declares five byte constants, 0 through 4. Its static initializer registers a ByteEnumTypeE with
 * Enum, giving this class as holder and Byte as value class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumHolderE extends Enum
{

    public static final byte VALUE_0 = 0;
    public static final byte VALUE_1 = 1;
    public static final byte VALUE_2 = 2;
    public static final byte VALUE_3 = 3;
    public static final byte VALUE_4 = 4;
    static Class holderClass;
    static Class valueClass;
    
    private ByteEnumHolderE()
    {
    }

    /**
     * Executes a single time when the class is initialised. It fills each null Class field from an
     * empty array's component type, then hands both to the new descriptor.
     */
    static
    {
        Class holderClass = ByteEnumHolderE.holderClass;
        if(holderClass == null)
        {
            holderClass = (new ByteEnumHolderE[0]).getClass().getComponentType();
            ByteEnumHolderE.holderClass = holderClass;
        }
        Class valueClass = ByteEnumHolderE.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Byte[0]).getClass().getComponentType();
            ByteEnumHolderE.valueClass = valueClass;
        }
        Enum.register(new ByteEnumTypeE(holderClass, valueClass));
    }
}
