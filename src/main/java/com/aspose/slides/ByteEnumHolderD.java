/*
 * Holds the byte constants -1, 0, 1 and 2. On class load, it registers a ByteEnumTypeD with Enum
 * that pairs this holder class with the Byte value class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumHolderD extends Enum
{

    public static final byte VALUE_MINUS_1 = -1;
    public static final byte VALUE_0 = 0;
    public static final byte VALUE_1 = 1;
    public static final byte VALUE_2 = 2;
    static Class valueClass;
    static Class holderClass;
    
    private ByteEnumHolderD()
    {
    }

    /**
     * Both Class fields are cached through null checks, using the component type of an empty
     * array. The descriptor is then registered with them.
     */
    static
    {
        Class holderClass = ByteEnumHolderD.holderClass;
        if(holderClass == null)
        {
            holderClass = (new ByteEnumHolderD[0]).getClass().getComponentType();
            ByteEnumHolderD.holderClass = holderClass;
        }
        Class valueClass = ByteEnumHolderD.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Byte[0]).getClass().getComponentType();
            ByteEnumHolderD.valueClass = valueClass;
        }
        Enum.register(new ByteEnumTypeD(holderClass, valueClass));
    }
}
