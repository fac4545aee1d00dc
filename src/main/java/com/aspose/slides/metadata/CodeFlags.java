/*
 * Integer flag constants whose names are registered with the Enum machinery in a static
 * initialiser. Callers use only the constants, since the class cannot be instantiated.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

public final class CodeFlags extends Enum
{
    public static final int None         = 0;
    public static final int Flag512      = 512;
    public static final int Flag1024     = 1024;
    /**
     * Has the same value as Flag1024, so a value of 1024 matches both names when bits are tested.
     */
    public static final int Flag1024Alt  = 1024;

    static Class enumType = null;
    static Class valueType = null;
    static 
    {
        if(enumType == null)
        {
            enumType = (new CodeFlags[0]).getClass().getComponentType();
        }
        if(valueType == null)
        {
            valueType = (new Integer[0]).getClass().getComponentType();
        }
        // Registers a PatternContext built from the enum and Integer value types.
        Enum.register(new PatternContext(enumType, valueType));
    }

    private CodeFlags()
    {
    }
}
