package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumRegistrar extends Enum
{
    /**
     * Private so the class is never instantiated; callers use only the static constants.
     */
    private ByteEnumRegistrar()
    {
        
    }
    
    /**
     * Registers this class with Enum as a byte-valued enum when the class loads.
     */
    static
    {
        Enum.register(new ByteEnumInfo(ByteEnumRegistrar.class, Byte.class));
    }
    
    public static final byte none = 0;
    public static final byte one = 1;
    public static final byte two = 2;
    public static final byte three = 3;
    public static final byte four = 4;
    public static final byte five = 5;
    public static final byte six = 6;
}
