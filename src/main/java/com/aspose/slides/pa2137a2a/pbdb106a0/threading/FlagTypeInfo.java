/*
 * Declares flag constants, zero and the powers of two from 1 to 256, so values combine with
 * bitwise OR; for example FLAG_1 | FLAG_4 is 5. At class initialization it registers a descriptor
 * pairing this class with Integer.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.Enum;

public final class FlagTypeInfo extends Enum
{
    public static final int FLAG_NONE = 0;
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
    public static final int FLAG_64 = 64;
    public static final int FLAG_128 = 128;
    public static final int FLAG_256 = 256;
    
    static Class enumClass;

    static Class enumClass()
    {
        if (enumClass == null)
        {
            // Lazily caches this class as the component type of FlagTypeInfo[].
            enumClass = new FlagTypeInfo[0].getClass().getComponentType();
        }
        return enumClass;
    }
    
    static Class flagClass;

    static Class flagClass()
    {
        if (flagClass == null)
        {
            flagClass = new Integer[0].getClass().getComponentType();
        }
        return flagClass;
    }

    private FlagTypeInfo()
    {
    }

    static
    {
        // Runs once at class load, with the enum class first and Integer second.
        register(new FlagTypeInfoDescriptor(enumClass(), flagClass()));
    }
}
