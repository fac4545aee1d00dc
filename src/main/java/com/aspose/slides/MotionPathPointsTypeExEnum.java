package com.aspose.slides;

/**
 * Name table of MotionPathPointsTypeEx: each name and value here matches the constant of the same name in MotionPathPointsTypeEx.
 */
final class MotionPathPointsTypeExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    MotionPathPointsTypeExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("None", 0);
        do__2("Auto", 1);
        do__2("Corner", 2);
        do__2("Straight", 3);
        do__2("Smooth", 4);
        do__2("CurveAuto", 5);
        do__2("CurveCorner", 6);
        do__2("CurveStraight", 7);
        do__2("CurveSmooth", 8);
    }
}
