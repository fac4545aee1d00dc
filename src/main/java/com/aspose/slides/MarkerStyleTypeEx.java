/*
 * Defines int codes for marker styles. When the class is initialized, it registers with Enum a
 * MarkerStyleTypeExEnum built from this class and Integer.class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int codes for marker styles. NotDefined (-1) marks an unset style. None (4) is a real style,
 * distinct from NotDefined.
 */
public final class MarkerStyleTypeEx extends Enum {
    private MarkerStyleTypeEx() {
    }

    public final static int NotDefined = -1;
    /**
     * Circle to X run in alphabetical order from 0 to 10, so a new style cannot keep that order
     * without renumbering the later codes.
     */
    public final static int Circle = 0;
    public final static int Dash = 1;
    public final static int Diamond = 2;
    public final static int Dot = 3;
    public final static int None = 4;
    public final static int Picture = 5;
    public final static int Plus = 6;
    public final static int Square = 7;
    public final static int Star = 8;
    public final static int Triangle = 9;
    public final static int X = 10;
    static java.lang.Class valueClass;
    static java.lang.Class enumClass;

    static {
        // Both static fields start null, so the first branch resolves MarkerStyleTypeEx.class and
        // the second resolves Integer.class before registration.
        java.lang.Class enumClass = MarkerStyleTypeEx.enumClass;
        if (enumClass == null) {
            enumClass = new MarkerStyleTypeEx[0].getClass().getComponentType();
            MarkerStyleTypeEx.enumClass = enumClass;
        }
        java.lang.Class valueClass = MarkerStyleTypeEx.valueClass;
        if (valueClass == null) {
            valueClass = new Integer[0].getClass().getComponentType();
            MarkerStyleTypeEx.valueClass = valueClass;
        }
        Enum.register(new MarkerStyleTypeExEnum(enumClass, valueClass));
    }
}
