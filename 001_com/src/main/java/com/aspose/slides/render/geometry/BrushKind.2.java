package com.aspose.slides.render.geometry;

import com.aspose.ms.System.Enum;

/**
 * Kind values are plain int constants 0 to 3; the private constructor means no instance is
 * created.
 */
public final class BrushKind extends Enum {
    public static final int KIND_0 = 0;

    public static final int KIND_1 = 1;

    public static final int KIND_2 = 2;

    public static final int KIND_3 = 3;

    private BrushKind() {
    }

    static Class brushKindType;
    static Class integerType;

    static {
        Class brushKindType = BrushKind.brushKindType;
        if (brushKindType == null) {
            brushKindType = new BrushKind[0].getClass().getComponentType();
            BrushKind.brushKindType = brushKindType;
        }
        Class integerType = BrushKind.integerType;
        if (integerType == null) {
            integerType = new Integer[0].getClass().getComponentType();
            BrushKind.integerType = integerType;
        }
        // On first load, pairs this type with Integer as the value type of its KIND_ constants,
        // through BrushKindEnum.
        register(new BrushKindEnum(brushKindType, integerType));
    }
}
