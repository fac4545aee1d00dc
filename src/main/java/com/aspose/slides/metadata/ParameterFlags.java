/*
 * Integer flag constants whose names are registered through ParameterFlagNames when the class
 * initialises. The class cannot be instantiated.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

public final class ParameterFlags extends Enum
{
    public static final int None     = 0;
    public static final int Flag1   = 1;
    public static final int Flag2   = 2;
    /**
     * 3 is Flag1 | Flag2.
     */
    public static final int Flag3   = 3;
    public static final int Flag4   = 4;
    public static final int Flag8   = 8;
    public static final int Flag16  = 16;
    /**
     * 28 = 4 + 8 + 16, the OR of Flag4, Flag8 and Flag16.
     */
    public static final int Flag28  = 28;

    static Class enumType = null;
    static Class valueType = null;
    static 
    {
        if(enumType == null)
        {
            enumType = (new ParameterFlags[0]).getClass().getComponentType();
        }
        if(valueType == null)
        {
            valueType = (new Integer[0]).getClass().getComponentType();
        }
        Enum.register(new ParameterFlagNames(enumType, valueType));
    }

    private ParameterFlags()
    {
    }
}
