/*
 * Declares parameter attribute values as int constants and, when the class loads, registers a
 * ParameterAttributeTable built from the class itself and Integer as the value type.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

public final class ParameterAttributes extends Enum
{
    /**
     * Single-bit flags that callers combine with bitwise OR.
     */
    public static final int NONE = 0;
    /**
     * For example, IN | OPTIONAL gives 1 | 16 = 17. Testing (17 & OUT) != 0 gives false, because
     * 17 & 2 = 0.
     */
    public static final int IN = 1;
    public static final int OUT = 2;
    public static final int LCID = 4;
    public static final int RETVAL = 8;
    public static final int OPTIONAL = 16;
    /**
     * 61440 = 4096 + 8192 + 16384 + 32768. It covers HAS_DEFAULT, HAS_FIELD_MARSHAL, RESERVED3 and
     * RESERVED4.
     */
    public static final int RESERVED_MASK = 61440;
    public static final int HAS_DEFAULT = 4096;
    public static final int HAS_FIELD_MARSHAL = 8192;
    public static final int RESERVED3 = 16384;
    public static final int RESERVED4 = 32768;
    
    /**
     * The private constructor stops instances from being made, so only the constants and the
     * static state are used.
     */
    private ParameterAttributes()
    {
    }

    /**
     * Each of these two class caches is filled by the static block only while it is still null.
     */
    static Class parameterAttributesClass;
    static Class integerClass;

    static
    {
        Class enumClass;
        if ((enumClass = parameterAttributesClass) == null)
        {
            // The component type of an empty ParameterAttributes array is
            // ParameterAttributes.class.
            enumClass = new ParameterAttributes[0].getClass().getComponentType();
            parameterAttributesClass = (enumClass);
        }
        Class valueClass;
        if ((valueClass = integerClass) == null)
        {
            valueClass = new Integer[0].getClass().getComponentType();
            integerClass = (valueClass);
        }
        // Registers ParameterAttributeTable, whose names must map to the same numbers as these
        // constants.
        register(new ParameterAttributeTable(enumClass, valueClass));
    }
}
