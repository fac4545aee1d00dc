/*
 * Int constants for bevel presets, NotDefined -1 and Angle 0 through SoftRound 11, registered with
 * the Enum base when the class loads.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class BevelPresetTypeEx extends Enum {
    /**
     * With the constructor private, the class serves only through its constants and registration.
     */
    private BevelPresetTypeEx() {
    }

    /**
     * Not defined.
     */
    public final static int NotDefined = -1;

    /**
     * Angle
     */
    public final static int Angle = 0;

    /**
     * ArtDeco
     */
    public final static int ArtDeco = 1;

    /**
     * Circle
     */
    public final static int Circle = 2;

    /**
     * Convex
     */
    public final static int Convex = 3;

    /**
     * Cool Slant
     */
    public final static int CoolSlant = 4;

    /**
     * Cross
     */
    public final static int Cross = 5;

    /**
     * Divot
     */
    public final static int Divot = 6;

    /**
     * Hard Edge
     */
    public final static int HardEdge = 7;

    /**
     * Relaxed Inset
     */
    public final static int RelaxedInset = 8;

    /**
     * Riblet
     */
    public final static int Riblet = 9;

    /**
     * Slope
     */
    public final static int Slope = 10;

    /**
     * Soft Round
     */
    public final static int SoftRound = 11;

    /**
     * Static initializers run in source order, so both Class fields are set before the static
     * block below passes them to BevelTypeEnum2; the component type of Integer[] is Integer, not
     * int.
     */
    static Class enumType = new BevelPresetTypeEx[0].getClass().getComponentType();
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        register(new BevelTypeEnum2(enumType, valueType));
    }
}
