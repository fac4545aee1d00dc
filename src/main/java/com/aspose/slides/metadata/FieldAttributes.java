/*
 * Integer constants describing a field. The low three bits hold one access level, and the higher
 * bits are independent flags. Their names are registered through FieldAttributeNames when the
 * class initialises. FieldMember's is* methods decode these same values.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

public final class FieldAttributes extends Enum
{
    /**
     * The low three bits hold a single access level from 0 to 6. Test them with (a & AccessMask)
     * == Public, not with a plain &.
     */
    public static final int AccessMask       = 7;
    public static final int PrivateScope     = 0;
    public static final int Private          = 1;
    public static final int FamANDAssem      = 2;
    public static final int Assembly         = 3;
    public static final int Family           = 4;
    public static final int FamORAssem       = 5;
    public static final int Public           = 6;
    /**
     * From Static upward each value is a single bit, so these combine with | freely.
     */
    public static final int Static           = 16;
    public static final int InitOnly         = 32;
    public static final int Literal          = 64;
    public static final int NotSerialized    = 128;
    public static final int HasFieldRVA      = 256;
    public static final int SpecialName      = 512;
    public static final int RTSpecialName    = 1024;
    public static final int HasFieldMarshal  = 4096;
    public static final int PinvokeImpl      = 8192;
    public static final int HasDefault       = 32768;
    /**
     * Equals HasDefault | HasFieldMarshal | RTSpecialName | HasFieldRVA: 32768 + 4096 + 1024 +
     * 256.
     */
    public static final int ReservedMask     = 38144;

    static Class enumType = null;
    static Class valueType = null;
    static 
    {
        if(enumType == null)
        {
            enumType = (new FieldAttributes[0]).getClass().getComponentType();
        }
        if(valueType == null)
        {
            valueType = (new Integer[0]).getClass().getComponentType();
        }
        // Registering here makes the names available as soon as any constant's class is first
        // used.
        Enum.register(new FieldAttributeNames(enumType, valueType));
    }

    /**
     * Private, so no instances exist.
     */
    private FieldAttributes()
    {
    }
}
