/*
 * Declares four consecutive int kind constants, NONE through INT with values 0 to 3, and registers
 * the class with the Enum base through a BrushSpec built from its own Class and the Integer class.
 * The static initializer derives each Class once and caches it.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

public final class ScalarKind extends Enum
{
    public static final int NONE = 0;
    public static final int BYTE = 1;
    public static final int SHORT = 2;
    public static final int INT = 3;
    
    private ScalarKind()
    {
    }

    static Class declaringClass;
    static Class integerClass;

    static
    {
        Class enumClass;
        if ((enumClass = declaringClass) == null)
        {
            enumClass = new ScalarKind[0].getClass().getComponentType();
            declaringClass = (enumClass);
        }
        Class valueClass;
        if ((valueClass = integerClass) == null)
        {
            valueClass = new Integer[0].getClass().getComponentType();
            integerClass = (valueClass);
        }
        register(new BrushSpec(enumClass, valueClass));
    }
}
