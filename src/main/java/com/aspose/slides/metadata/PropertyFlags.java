/*
 * Integer flag constants, None plus three single bits, whose names are registered through
 * PropertyFlagNames when the class initialises.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

public final class PropertyFlags extends Enum
{
    public static final int None        = 0;
    public static final int Flag1     = 1;
    public static final int Flag2     = 2;
    /**
     * Flag1, Flag2 and Flag4 are distinct bits, so together they combine to at most 7.
     */
    public static final int Flag4     = 4;

    static Class enumType = null;
    static Class valueType = null;
    static 
    {
        if(enumType == null)
        {
            enumType = (new PropertyFlags[0]).getClass().getComponentType();
        }
        if(valueType == null)
        {
            valueType = (new Integer[0]).getClass().getComponentType();
        }
        // Runs once, when the class is first initialised.
        Enum.register(new PropertyFlagNames(enumType, valueType));
    }

    private PropertyFlags()
    {
    }
}
