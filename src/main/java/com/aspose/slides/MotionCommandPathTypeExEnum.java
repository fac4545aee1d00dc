package com.aspose.slides;

/**
 * Name table of MotionCommandPathTypeEx: each name and value here matches the constant of the same name in MotionCommandPathTypeEx.
 */
final class MotionCommandPathTypeExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    MotionCommandPathTypeExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("MoveTo", 0);
        do__2("LineTo", 1);
        do__2("CurveTo", 2);
        do__2("CloseLoop", 3);
        do__2("End", 4);
    }
}
