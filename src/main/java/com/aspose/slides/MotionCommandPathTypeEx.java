/*
 * Defines int codes for motion path commands. At class initialization it registers with Enum a
 * MotionCommandPathTypeExEnum built from this class and Integer.class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int codes for motion path commands, contiguous from 0 to 4, with End as the highest code.
 */
public final class MotionCommandPathTypeEx extends Enum {
    private MotionCommandPathTypeEx() {
    }

    /**
     * MoveTo is 0, so an int left at its default reads as MoveTo.
     */
    public final static int MoveTo = 0;
    public final static int LineTo = 1;
    public final static int CurveTo = 2;
    public final static int CloseLoop = 3;
    /**
     * A new command placed at 5 keeps the existing codes but means End is no longer the highest,
     * while inserting one before End means renumbering End.
     */
    public final static int End = 4;
    static java.lang.Class enumClass;
    static java.lang.Class valueClass;

    static {
        java.lang.Class enumClass = MotionCommandPathTypeEx.enumClass;
        if (enumClass == null) {
            enumClass = new MotionCommandPathTypeEx[0].getClass().getComponentType();
            MotionCommandPathTypeEx.enumClass = enumClass;
        }
        java.lang.Class valueClass = MotionCommandPathTypeEx.valueClass;
        if (valueClass == null) {
            valueClass = new Integer[0].getClass().getComponentType();
            MotionCommandPathTypeEx.valueClass = valueClass;
        }
        Enum.register(new MotionCommandPathTypeExEnum(enumClass, valueClass));
    }
}
