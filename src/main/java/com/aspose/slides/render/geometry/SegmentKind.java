/*
 * Declares six integer constants, KIND_0 to KIND_5 with values 0 to 5, on an Enum subclass that
 * cannot be instantiated. When the class loads, it registers a TwoValueEnum built from this class
 * and Integer.
 */
package com.aspose.slides.render.geometry;

import com.aspose.ms.System.Enum;

public final class SegmentKind extends Enum {
    public static final int KIND_0 = 0;

    public static final int KIND_1 = 1;

    public static final int KIND_2 = 2;

    public static final int KIND_3 = 3;

    public static final int KIND_4 = 4;

    public static final int KIND_5 = 5;

    private SegmentKind() { }

    static Class ownerType;
    static Class integerType;

    static {
        // Both class objects are resolved and cached in static fields before register is called,
        // because the TwoValueEnum is built from them.
        Class ownerType = SegmentKind.ownerType;
        if (ownerType == null) {
            ownerType = new SegmentKind[0].getClass().getComponentType();
            SegmentKind.ownerType = ownerType;
        }
        Class integerType = SegmentKind.integerType;
        if (integerType == null) {
            integerType = new Integer[0].getClass().getComponentType();
            SegmentKind.integerType = integerType;
        }
        register(new TwoValueEnum(ownerType, integerType));
    }
}
