/*
 * Holds integer constants 0 to 4 in an enum-style class that registers itself, paired with the
 * Integer type, through a descriptor when the class is first initialised.
 */
package com.aspose.slides.render.geometry;

import com.aspose.ms.System.Enum;

public final class BrushKind extends Enum {
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;

    public static final int KIND_4 = 4;

    private BrushKind() {
    }

    static Class integerType;
    static Class kindClass;

    static {

        // The class objects are taken from the component type of empty arrays and cached in the
        // static fields before registration.
        Class brushKindTypeLocal = kindClass;
        if (brushKindTypeLocal == null) {
            brushKindTypeLocal = new BrushKind[0].getClass().getComponentType();
            kindClass = brushKindTypeLocal;
        }
        Class integerType_local = integerType;
        if (integerType_local == null) {
            integerType_local = new Integer[0].getClass().getComponentType();
            integerType = integerType_local;
        }
        register(new BrushKindDescriptor(brushKindTypeLocal, integerType_local));
    }
}
