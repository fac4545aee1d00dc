/*
 * Int constants for a filter effect's reveal direction, registered with the Enum type system when
 * the class initializes; the class only holds constants.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class FilterEffectRevealTypeEx extends Enum {
    /**
     * NotDefined (-1) means unset, while None (0) is an explicit choice.
     */
    public static final int NotDefined = -1;
    public static final int None = 0;
    public static final int In = 1;
    public static final int Out = 2;

    static Class enumType = new FilterEffectRevealTypeEx[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        // Reading In or Out is inlined by the compiler and does not trigger this registration.
        Enum.register(new FilterEffectRevealTypeInfo(enumType, valueType));
    }

    private FilterEffectRevealTypeEx() {}
}
