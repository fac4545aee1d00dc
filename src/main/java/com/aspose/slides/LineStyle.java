/*
 * Defines the line-style codes 0 to 4 as int constants and, once when the class loads, registers a
 * LineStyleEnum name table for them with Enum, with LineStyle as the enum class and Integer as the
 * value class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int-valued counterpart of LineStyleEx with the same codes from 0 to 4, but without a NotDefined
 * value.
 */
public final class LineStyle extends Enum {
    /**
     * Private, so the class serves only as a holder of its constants.
     */
    private LineStyle() {
    }

    public final static int Single = 0;
    public final static int ThinThin = 1;
    public final static int ThinThick = 2;
    public final static int ThickThin = 3;
    public final static int ThickBetweenThin = 4;
    static java.lang.Class valueClass;
    static java.lang.Class enumClass;

    static {
        // Each Class is looked up only while its static field is still null, taken from the
        // component type of an empty array (LineStyle[] gives LineStyle), and then stored in that
        // field.
        java.lang.Class enumClass = LineStyle.enumClass;
        if (enumClass == null) {
            enumClass = new LineStyle[0].getClass().getComponentType();
            LineStyle.enumClass = enumClass;
        }
        java.lang.Class valueClass = LineStyle.valueClass;
        if (valueClass == null) {
            valueClass = new Integer[0].getClass().getComponentType();
            LineStyle.valueClass = valueClass;
        }
        Enum.register(new LineStyleEnum(enumClass, valueClass));
    }
}
