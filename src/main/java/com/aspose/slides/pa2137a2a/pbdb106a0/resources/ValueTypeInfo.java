/*
 * Declares two integer constants as an enum type and, when the class is initialized, registers a
 * descriptor that pairs this class with Integer as its underlying value type.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.resources;

import com.aspose.ms.System.Enum;

public final class ValueTypeInfo extends Enum
{
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DEFAULT = 1;
    
    static Class keyType;

    static Class keyType()
    {
        if (keyType == null)
        {
            // The component type of Integer[] is Integer; it is cached on first use.
            keyType = new Integer[0].getClass().getComponentType();
        }
        return keyType;
    }
    
    static Class valueType;

    static Class valueType()
    {
        if (valueType == null)
        {
            valueType = new ValueTypeInfo[0].getClass().getComponentType();
        }
        return valueType;
    }

    private ValueTypeInfo()
    {
    }

    static
    {
        // Runs once at class initialization; both accessors fill their caches before the
        // descriptor is built.
        register(new ValueTypeInfoDescriptor(valueType(), keyType()));
    }
}
