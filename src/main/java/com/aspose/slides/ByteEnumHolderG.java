/*
 * Defines six byte constants, 0 through 5. When the class loads, it registers a ByteEnumTypeG with
 * Enum, passing this holder class together with the Byte wrapper class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumHolderG extends Enum
{

    public static final byte VALUE_0 = 0;
    public static final byte VALUE_1 = 1;
    public static final byte VALUE_2 = 2;
    public static final byte VALUE_3 = 3;
    public static final byte VALUE_4 = 4;
    public static final byte VALUE_5 = 5;
    static Class holderClass;
    static Class valueClass;
    
    private ByteEnumHolderG()
    {
    }

    /**
     * The holder class and then the value class are cached if null, each taken from an empty
     * array's component type. Registration happens only after both are known.
     */
    static
    {
        Class holderClass = ByteEnumHolderG.holderClass;
        if(holderClass == null)
        {
            holderClass = (new ByteEnumHolderG[0]).getClass().getComponentType();
            ByteEnumHolderG.holderClass = holderClass;
        }
        Class valueClass = ByteEnumHolderG.valueClass;
        if(valueClass == null)
        {
            valueClass = (new Byte[0]).getClass().getComponentType();
            ByteEnumHolderG.valueClass = valueClass;
        }
        Enum.register(new ByteEnumTypeG(holderClass, valueClass));
    }
}
