/*
 * Defines int codes for material presets. Once, at class initialization, it registers with Enum a
 * MaterialPresetTypeExEnum built from this class and Integer.class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int codes for material presets. NotDefined (-1) marks an unset preset, and 0 to 14 are
 * contiguous preset codes.
 */
public final class MaterialPresetTypeEx extends Enum {
    private MaterialPresetTypeEx() {
    }

    public final static int NotDefined = -1;
    public final static int Clear = 0;
    /**
     * Codes follow the alphabetical order of the names, with the Legacy group sorted in at 3 to 6.
     * For example, Matte is 7 because LegacyWireframe takes 6.
     */
    public final static int DkEdge = 1;
    public final static int Flat = 2;
    public final static int LegacyMatte = 3;
    public final static int LegacyMetal = 4;
    public final static int LegacyPlastic = 5;
    public final static int LegacyWireframe = 6;
    public final static int Matte = 7;
    public final static int Metal = 8;
    public final static int Plastic = 9;
    public final static int Powder = 10;
    public final static int SoftEdge = 11;
    public final static int Softmetal = 12;
    public final static int TranslucentPowder = 13;
    public final static int WarmMatte = 14;
    /**
     * The order of these two fields has no effect, because the static block reads and fills each
     * one independently.
     */
    static java.lang.Class enumClass;
    static java.lang.Class valueClass;

    static {
        java.lang.Class enumClass = MaterialPresetTypeEx.enumClass;
        if (enumClass == null) {
            enumClass = new MaterialPresetTypeEx[0].getClass().getComponentType();
            MaterialPresetTypeEx.enumClass = enumClass;
        }
        java.lang.Class valueClass = MaterialPresetTypeEx.valueClass;
        if (valueClass == null) {
            valueClass = new Integer[0].getClass().getComponentType();
            MaterialPresetTypeEx.valueClass = valueClass;
        }
        Enum.register(new MaterialPresetTypeExEnum(enumClass, valueClass));
    }
}
