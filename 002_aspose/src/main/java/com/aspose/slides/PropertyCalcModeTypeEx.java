/*
 * Defines the animation calculation-mode codes as ints, -1 for NotDefined and 0 to 2 for the
 * modes, and registers the class with the base Enum at initialization.
 */
package com.aspose.slides;

/// <summary>
/// Represents the calculation modes of a property animation.
/// </summary>
public final class PropertyCalcModeTypeEx extends com.aspose.ms.System.Enum
{
    private PropertyCalcModeTypeEx()
    {
    }

    /**
     * PropertyEffectEx starts calcMode at -1, matching NotDefined, and casts it to byte when
     * writing; all four codes fit in a byte unchanged.
     */
    public static final int NotDefined = -1;

    public static final int Discrete = 0;

    public static final int Linear = 1;

    public static final int Formula = 2;

    static Class enumType;

    static Class integerType;

    static 
    {
        Class enumClass;
        enumClass = enumType;
        if (enumClass == null)
        {
            enumClass = (new PropertyCalcModeTypeEx[0]).getClass().getComponentType();
            enumType = enumClass;
        }

        Class valueClass;
        valueClass = integerType;
        if (valueClass == null)
        {
            valueClass = (new Integer[0]).getClass().getComponentType();
            integerType = valueClass;
        }

        com.aspose.ms.System.Enum.register(new bgq(enumClass, valueClass));
    }
}
