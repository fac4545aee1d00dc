/*
 * Declares five consecutive integer constants (0 to 4) as an enum type. At class initialization it
 * registers a PatternPaint descriptor built from this class and Integer.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.Enum;

public final class ThreadLocalTypeInfo extends Enum
{
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;
    public static final int TYPE_FIFTH = 4;
    
    static Class valueClass;

    static Class valueClass()
    {
        if (valueClass == null)
        {
            valueClass = new Integer[0].getClass().getComponentType();
        }
        return valueClass;
    }
    
    static Class keyClass;

    static Class keyClass()
    {
        if (keyClass == null)
        {
            // Lazily caches this class as the component type of ThreadLocalTypeInfo[].
            keyClass = new ThreadLocalTypeInfo[0].getClass().getComponentType();
        }
        return keyClass;
    }

    private ThreadLocalTypeInfo()
    {
    }

    static
    {
        // Runs once at class load, passing this class first and Integer second.
        register(new PatternPaint(keyClass(), valueClass()));
    }
}
