/*
 * Defines integer constants 0 through 3 in a holder that cannot be instantiated. When the class
 * loads, its static initializer registers an EnumValueMapping, built from this class and Integer,
 * with Enum.register.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class EnumKind extends Enum {
    static Class enumClass;
    static Class integerClass;

    private EnumKind() {
    }

    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;
    public static final int KIND_THIRD = 2;
    public static final int KIND_FOURTH = 3;

    static {
        // The Class objects are kept in the static fields and reused if they are already set.
        Class enumClass = EnumKind.enumClass;
        if (enumClass == null) {
            enumClass = new EnumKind[0].getClass().getComponentType();
            EnumKind.enumClass = enumClass;
        }
        Class integerClass = EnumKind.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            EnumKind.integerClass = integerClass;
        }
        Enum.register(new EnumValueMapping(enumClass, integerClass));
    }
}
