/*
 * Declares the motion path point kinds as int constants on a non-instantiable Enum subclass and
 * registers them with the Enum registry when the class loads.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class MotionPathPointsTypeEx extends Enum {
    /**
     * Private so the class serves only as a holder for the constants.
     */
    private MotionPathPointsTypeEx() {
    }

    public final static int None = 0;
    public final static int Auto = 1;
    public final static int Corner = 2;
    public final static int Straight = 3;
    public final static int Smooth = 4;
    public final static int CurveAuto = 5;
    public final static int CurveCorner = 6;
    public final static int CurveStraight = 7;
    public final static int CurveSmooth = 8;
    static java.lang.Class enumClass;
    static java.lang.Class valueClass;

    static {
        // Resolves each class object once and caches it in its static field before registration.
        java.lang.Class enumClass = MotionPathPointsTypeEx.enumClass;
        if (enumClass == null) {
            // The component type of a zero-length array of this type is the class itself.
            enumClass = new MotionPathPointsTypeEx[0].getClass().getComponentType();
            MotionPathPointsTypeEx.enumClass = enumClass;
        }
        java.lang.Class valueClass = MotionPathPointsTypeEx.valueClass;
        if (valueClass == null) {
            // Yields Integer.class, the type of the constant values.
            valueClass = new Integer[0].getClass().getComponentType();
            MotionPathPointsTypeEx.valueClass = valueClass;
        }
        // Runs once per class load, after both class objects are set.
        Enum.register(new MotionPathPointsTypeExEnum(enumClass, valueClass));
    }
}
