/*
 * Declares three consecutive integer constants (0 to 2) as an enum type. When the class is
 * initialized, it registers a descriptor that pairs this class with Integer as the value type.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.Enum;

public final class ArrayTypeInfo extends Enum
{
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_THIRD = 2;
    
    static Class indexType;

    static Class indexType()
    {
        if (indexType == null)
        {
            // Lazily caches Integer, the component type of Integer[].
            indexType = new Integer[0].getClass().getComponentType();
        }
        return indexType;
    }
    
    static Class elementType;

    static Class elementType()
    {
        if (elementType == null)
        {
            elementType = new ArrayTypeInfo[0].getClass().getComponentType();
        }
        return elementType;
    }

    private ArrayTypeInfo()
    {
    }

    static
    {
        // Runs once at class load; the element class comes first and the index class second in the
        // descriptor.
        register(new ArrayTypeInfoDescriptor(elementType(), indexType()));
    }
}
