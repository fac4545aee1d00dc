/*
 * Defines byte codes for line styles. On class initialization it registers with Enum a
 * LineStyleExEnum built from this class and Byte.class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Byte-valued line styles. NotDefined (-1) marks an unset style, and 0 to 4 match LineStyle.
 */
public final class LineStyleEx extends Enum {
    /**
     * The constructor is private and empty, so no instance ever exists and callers pass the byte
     * constants directly.
     */
    private LineStyleEx() {
    }

    public final static byte NotDefined = -1;
    public final static byte Single = 0;
    public final static byte ThinThin = 1;
    public final static byte ThinThick = 2;
    public final static byte ThickThin = 3;
    public final static byte ThickBetweenThin = 4;
    static java.lang.Class valueClass;
    static java.lang.Class enumClass;

    static {
        java.lang.Class enumClass = LineStyleEx.enumClass;
        // The static fields have no initializer, so both are null when this block runs and each
        // branch stores the resolved Class before registration.
        if (enumClass == null) {
            enumClass = new LineStyleEx[0].getClass().getComponentType();
            LineStyleEx.enumClass = enumClass;
        }
        java.lang.Class valueClass = LineStyleEx.valueClass;
        if (valueClass == null) {
            valueClass = new Byte[0].getClass().getComponentType();
            LineStyleEx.valueClass = valueClass;
        }
        Enum.register(new LineStyleExEnum(enumClass, valueClass));
    }
}
