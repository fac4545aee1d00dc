/*
 * Defines integer constants 0 through 4 in a holder that cannot be instantiated. When the class
 * loads, its static initializer registers an EnumValueMappingWide, built from this class and
 * Integer, with Enum.register. This is the same pattern as the four-constant variant, but with one
 * more constant and a different mapping type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class EnumKindWide extends Enum {
    static Class enumClass;
    static Class integerClass;

    private EnumKindWide() {
    }

    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;
    public static final int KIND_THIRD = 2;
    public static final int KIND_FOURTH = 3;
    public static final int KIND_FIFTH = 4;

    static {
        // The Class objects are kept in the static fields and reused if they are already set.
        Class enumClass = EnumKindWide.enumClass;
        if (enumClass == null) {
            enumClass = new EnumKindWide[0].getClass().getComponentType();
            EnumKindWide.enumClass = enumClass;
        }
        Class integerClass = EnumKindWide.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            EnumKindWide.integerClass = integerClass;
        }
        Enum.register(new EnumValueMappingWide(enumClass, integerClass));
    }
}
