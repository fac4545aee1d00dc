package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int values 0 to 5 for the shape of 3D chart bars, with NotDefined (-1) for an absent value.
 */
public final class ChartShapeTypeEx extends Enum {
    private ChartShapeTypeEx() {
    }

    /**
     * Not defined.
     */
    public final static int NotDefined = -1;

    /**
     * Graph of box shape.
     */
    public final static int Box = 0;

    /**
     * Graph of cone shape.
     */
    public final static int Cone = 1;

    /**
     * Graph of cone to max.
     */
    public final static int ConeToMax = 2;

    /**
     * Graph of cylinder shape.
     */
    public final static int Cylinder = 3;

    /**
     * Graph of pyramid shape.
     */
    public final static int Pyramid = 4;

    /**
     * Graph of pyramid to max.
     */
    public final static int PyramidToMaximum = 5;
    /**
     * Set before the static block runs, because static initializers execute in textual order.
     */
    static Class enumType = new ChartShapeTypeEx[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        register(new ChartShapeTypeInfo(enumType, valueType));
    }
}
