/*
 * Integer bit-flag constants for an enum-like type whose display names are registered once, when
 * the class initialises. Each constant is a single bit, so values are combined with | and tested
 * with &. The class cannot be instantiated, so callers only use the int constants.
 */
package com.aspose.slides.chars.console;

import com.aspose.ms.System.Enum;

public final class ValueFlags extends Enum
{

    /**
     * Each constant from here to Flag16384 is a distinct power of two, i.e. one bit.
     */
    public static final int Flag1     = 1;
    public static final int Flag2     = 2;
    public static final int Flag4     = 4;
    public static final int Flag8     = 8;
    public static final int Flag16    = 16;
    public static final int Flag32    = 32;
    public static final int Flag64    = 64;
    public static final int Flag128   = 128;
    public static final int Flag256   = 256;
    public static final int Flag512   = 512;
    public static final int Flag1024  = 1024;
    public static final int Flag2048  = 2048;
    public static final int Flag4096  = 4096;
    public static final int Flag8192  = 8192;
    public static final int Flag16384 = 16384;
    /**
     * 32767 is 2^15 - 1, the OR of all fifteen single-bit constants above (1 + 2 + … + 16384).
     */
    public static final int AllFlags  = 32767;

    /**
     * Set in the static initialiser below and kept package-visible.
     */
    static Class enumType = null;
    static Class valueType = null;
    // Registers the names of the flag values for this enum type.
    static 
    {
        if(enumType == null)
        {
            // The component type of a ValueFlags[] is ValueFlags itself, which is the enum type
            // being registered.
            enumType = (new ValueFlags[0]).getClass().getComponentType();
        }
        if(valueType == null)
        {
            // Integer as the value type means registered values are treated as ints.
            valueType = (new Integer[0]).getClass().getComponentType();
        }
        Enum.register(new ValueFlagNames(enumType, valueType));
    }

    /**
     * Private, so no instances exist.
     */
    private ValueFlags()
    {
    }
}
