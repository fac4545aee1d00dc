/*
 * Declares eight single-bit flag constants and a mask, then registers the class with the Enum base
 * through an EmfPlgBltRecord built from the class's own Class and the Integer class. The static
 * initializer derives each Class once from an empty array's component type and caches it in a
 * static field.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

public final class ImplementationFlags extends Enum
{
    public static final int FLAG1 = 1;
    public static final int FLAG2 = 2;
    public static final int FLAG4 = 4;
    public static final int FLAG8 = 8;
    public static final int FLAG16 = 16;
    public static final int FLAG32 = 32;
    public static final int FLAG64 = 64;
    public static final int FLAG128 = 128;
    /**
     * 191 is 1+2+4+8+16+32+128, so the mask covers every flag here except FLAG64.
     */
    public static final int VISIBLE_MASK = 191;
    
    private ImplementationFlags()
    {
    }

    static Class declaringClass;
    static Class integerClass;

    static
    {
        Class enumClass;
        if ((enumClass = declaringClass) == null)
        {
            enumClass = new ImplementationFlags[0].getClass().getComponentType();
            declaringClass = (enumClass);
        }
        Class valueClass;
        if ((valueClass = integerClass) == null)
        {
            valueClass = new Integer[0].getClass().getComponentType();
            integerClass = (valueClass);
        }
        register(new EmfPlgBltRecord(enumClass, valueClass));
    }
}
