/*
 * Names the line join codes as byte constants. When the class is initialized, it registers with
 * Enum a LineJoinStyleExEnum built from this class and Byte.class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Byte-valued line join codes. NotDefined (-1) marks an unset join.
 */
public final class LineJoinStyleEx extends Enum {
    private LineJoinStyleEx() {
    }

    public final static byte NotDefined = -1;
    public final static byte Round = 0;
    public final static byte Bevel = 1;
    public final static byte Miter = 2;
    static java.lang.Class valueClass;
    static java.lang.Class enumClass;

    static {
        java.lang.Class enumClass = LineJoinStyleEx.enumClass;
        if (enumClass == null) {
            enumClass = new LineJoinStyleEx[0].getClass().getComponentType();
            LineJoinStyleEx.enumClass = enumClass;
        }
        java.lang.Class valueClass = LineJoinStyleEx.valueClass;
        if (valueClass == null) {
            // Uses Byte.class rather than Integer.class because every constant here is declared as
            // byte.
            valueClass = new Byte[0].getClass().getComponentType();
            LineJoinStyleEx.valueClass = valueClass;
        }
        Enum.register(new LineJoinStyleExEnum(enumClass, valueClass));
    }
}
