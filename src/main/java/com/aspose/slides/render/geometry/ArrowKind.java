/*
 * Declares nine integer constants, KIND_0 to KIND_8 with values 0 to 8, on an Enum subclass that
 * cannot be instantiated. When the class loads, it registers an ArrowKindEnum built from this
 * class and Integer with the Enum base.
 */
package com.aspose.slides.render.geometry;

import com.aspose.ms.System.Enum;

public final class ArrowKind extends Enum {
    public static final int KIND_0 = 0;

    public static final int KIND_1 = 1;

    public static final int KIND_2 = 2;

    public static final int KIND_3 = 3;

    public static final int KIND_4 = 4;

    public static final int KIND_5 = 5;

    public static final int KIND_6 = 6;

    public static final int KIND_7 = 7;

    public static final int KIND_8 = 8;

    private ArrowKind() {
    }

    static Class arrowKindType;
    static Class integerType;

    static {
        // Both class objects are resolved through array component types and stored in the static
        // fields before register is called.
        Class arrowKindType = ArrowKind.arrowKindType;
        if (arrowKindType == null) {
            arrowKindType = new ArrowKind[0].getClass().getComponentType();
            ArrowKind.arrowKindType = arrowKindType;
        }
        Class integerType = ArrowKind.integerType;
        if (integerType == null) {
            integerType = new Integer[0].getClass().getComponentType();
            ArrowKind.integerType = integerType;
        }
        register(new ArrowKindEnum(arrowKindType, integerType));
    }
}
