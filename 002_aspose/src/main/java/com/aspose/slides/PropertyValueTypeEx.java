/*
 * Defines value-type codes as ints, with NotDefined = -1, String = 0, Number = 1 and Color = 2,
 * and registers the class with the base Enum at initialization.
 */
package com.aspose.slides;

/// <summary>
/// Represents the data type for a value of the <see cref="PropertyEffectEx"/> class.
/// </summary>
public final class PropertyValueTypeEx extends com.aspose.ms.System.Enum
{
    private PropertyValueTypeEx()
    {
    }

    /**
     * PropertyEffectEx starts valueType at -1, the same number as NotDefined, and narrows it to a
     * byte on write, which keeps every value in -1..2 unchanged.
     */
    public static final int NotDefined = -1;

    public static final int String = 0;

    public static final int Number = 1;

    public static final int Color = 2;

    static Class enumType;

    static Class integerType;

    static 
    {
        Class enumClass;
        enumClass = enumType;
        if (enumClass == null)
        {
            enumClass = (new PropertyValueTypeEx[0]).getClass().getComponentType();
            enumType = enumClass;
        }

        Class valueClass;
        valueClass = integerType;
        if (valueClass == null)
        {
            valueClass = (new Integer[0]).getClass().getComponentType();
            integerType = valueClass;
        }

        com.aspose.ms.System.Enum.register(new bgu(enumClass, valueClass));
    }
}
