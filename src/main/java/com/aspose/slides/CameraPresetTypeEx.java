package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Values 0 to 61 are contiguous and follow the names in alphabetical order. Isometric presets are
 * 0-19, legacy oblique 20-28, legacy perspective 29-37, oblique 38-45, orthographic front 46 and
 * perspective 47-61. NotDefined (-1) marks an absent preset. Because these are static final int
 * constants, Java copies their values into calling code at compile time. Renumbering an entry, for
 * example to slot a new preset in alphabetically, would leave already-compiled callers holding the
 * old numbers. A new preset therefore needs a number after 61.
 */
public final class CameraPresetTypeEx extends Enum {
    private CameraPresetTypeEx() {
    }

    /**
     * Not defined.
     */
    public final static int NotDefined = -1;

    /**
     * Isometric Bottom Down = 0
     */
    public final static int IsometricBottomDown = 0;

    /**
     * Isometric Bottom Up = 1
     */
    public final static int IsometricBottomUp = 1;

    /**
     * Isometric Left Down = 2
     */
    public final static int IsometricLeftDown = 2;

    /**
     * Isometric Left Up = 3
     */
    public final static int IsometricLeftUp = 3;

    /**
     * Isometric Off Axis 1 Left = 4
     */
    public final static int IsometricOffAxis1Left = 4;

    /**
     * Isometric Off Axis 1 Right = 5
     */
    public final static int IsometricOffAxis1Right = 5;

    /**
     * Isometric Off Axis 1 Top = 6
     */
    public final static int IsometricOffAxis1Top = 6;

    /**
     * Isometric Off Axis 2 Left = 7
     */
    public final static int IsometricOffAxis2Left = 7;

    /**
     * Isometric Off Axis 2 Right = 8
     */
    public final static int IsometricOffAxis2Right = 8;

    /**
     * Isometric Off Axis 2 Top = 9
     */
    public final static int IsometricOffAxis2Top = 9;

    /**
     * Isometric Off Axis 3 Bottom = 10
     */
    public final static int IsometricOffAxis3Bottom = 10;

    /**
     * Isometric Off Axis 3 Left = 11
     */
    public final static int IsometricOffAxis3Left = 11;

    /**
     * Isometric Off Axis 3 Right = 12
     */
    public final static int IsometricOffAxis3Right = 12;

    /**
     * Isometric Off Axis 4 Bottom = 13
     */
    public final static int IsometricOffAxis4Bottom = 13;

    /**
     * Isometric Off Axis 4 Left = 14
     */
    public final static int IsometricOffAxis4Left = 14;

    /**
     * Isometric Off Axis 4 Right = 15
     */
    public final static int IsometricOffAxis4Right = 15;

    /**
     * Isometric Right Down = 16
     */
    public final static int IsometricRightDown = 16;

    /**
     * Isometric Right Up = 17
     */
    public final static int IsometricRightUp = 17;

    /**
     * Isometric Top Down = 18
     */
    public final static int IsometricTopDown = 18;

    /**
     * Isometric Top Up = 19
     */
    public final static int IsometricTopUp = 19;

    /**
     * Legacy Oblique Bottom = 20
     */
    public final static int LegacyObliqueBottom = 20;

    /**
     * Legacy Oblique Bottom Left = 21
     */
    public final static int LegacyObliqueBottomLeft = 21;

    /**
     * Legacy Oblique Bottom Right = 22
     */
    public final static int LegacyObliqueBottomRight = 22;

    /**
     * Legacy Oblique Front = 23
     */
    public final static int LegacyObliqueFront = 23;

    /**
     * Legacy Oblique Left = 24
     */
    public final static int LegacyObliqueLeft = 24;

    /**
     * Legacy Oblique Right = 25
     */
    public final static int LegacyObliqueRight = 25;

    /**
     * Legacy Oblique Top = 26
     */
    public final static int LegacyObliqueTop = 26;

    /**
     * Legacy Oblique Top Left = 27
     */
    public final static int LegacyObliqueTopLeft = 27;

    /**
     * Legacy Oblique Top Right = 28
     */
    public final static int LegacyObliqueTopRight = 28;

    /**
     * Legacy Perspective Bottom = 29
     */
    public final static int LegacyPerspectiveBottom = 29;

    /**
     * Legacy Perspective Bottom Left = 30
     */
    public final static int LegacyPerspectiveBottomLeft = 30;

    /**
     * Legacy Perspective Bottom Right = 31
     */
    public final static int LegacyPerspectiveBottomRight = 31;

    /**
     * Legacy Perspective Front  = 32
     */
    public final static int LegacyPerspectiveFront = 32;

    /**
     * Legacy Perspective Left = 33
     */
    public final static int LegacyPerspectiveLeft = 33;

    /**
     * Legacy Perspective Right = 34
     */
    public final static int LegacyPerspectiveRight = 34;

    /**
     * Legacy Perspective Top = 35
     */
    public final static int LegacyPerspectiveTop = 35;

    /**
     * Legacy Perspective Top Left = 36
     */
    public final static int LegacyPerspectiveTopLeft = 36;

    /**
     * Legacy Perspective Top Right = 37
     */
    public final static int LegacyPerspectiveTopRight = 37;

    /**
     * Oblique Bottom = 38
     */
    public final static int ObliqueBottom = 38;

    /**
     * Oblique Bottom Left = 39
     */
    public final static int ObliqueBottomLeft = 39;

    /**
     * Oblique Bottom Right = 40
     */
    public final static int ObliqueBottomRight = 40;

    /**
     * Oblique Left = 41
     */
    public final static int ObliqueLeft = 41;

    /**
     * Oblique Right = 42
     */
    public final static int ObliqueRight = 42;

    /**
     * Oblique Top = 43
     */
    public final static int ObliqueTop = 43;

    /**
     * Oblique Top Left = 44
     */
    public final static int ObliqueTopLeft = 44;

    /**
     * Oblique Top Right = 45
     */
    public final static int ObliqueTopRight = 45;

    /**
     * Orthographic Front = 46
     */
    public final static int OrthographicFront = 46;

    /**
     * Perspective Above = 47
     */
    public final static int PerspectiveAbove = 47;

    /**
     * Perspective Above Left Facing = 48
     */
    public final static int PerspectiveAboveLeftFacing = 48;

    /**
     * Perspective Above Right Facing = 49
     */
    public final static int PerspectiveAboveRightFacing = 49;

    /**
     * Perspective Below  = 50
     */
    public final static int PerspectiveBelow = 50;

    /**
     * Perspective Contrasting Left Facing = 51
     */
    public final static int PerspectiveContrastingLeftFacing = 51;

    /**
     * Perspective Contrasting Right Facing = 52
     */
    public final static int PerspectiveContrastingRightFacing = 52;

    /**
     * Perspective Front = 53
     */
    public final static int PerspectiveFront = 53;

    /**
     * Perspective Heroic Extreme Left Facing = 54
     */
    public final static int PerspectiveHeroicExtremeLeftFacing = 54;

    /**
     * Perspective Heroic Extreme RightFacing = 55
     */
    public final static int PerspectiveHeroicExtremeRightFacing = 55;

    /**
     * Perspective Heroic Left Facing = 56
     */
    public final static int PerspectiveHeroicLeftFacing = 56;

    /**
     * Perspective Heroic Right Facing = 57
     */
    public final static int PerspectiveHeroicRightFacing = 57;

    /**
     * Perspective Left = 58
     */
    public final static int PerspectiveLeft = 58;

    /**
     * Perspective Relaxed = 59
     */
    public final static int PerspectiveRelaxed = 59;

    /**
     * Perspective Relaxed Moderately = 60
     */
    public final static int PerspectiveRelaxedModerately = 60;

    /**
     * Perspective Right = 61
     */
    public final static int PerspectiveRight = 61;
    /**
     * Both fields are declared before the static block, so they are set when register is called.
     */
    static Class enumType = new CameraPresetTypeEx[0].getClass().getComponentType();
    /**
     * Integer.class, matching the int constants.
     */
    static Class valueType = new Integer[0].getClass().getComponentType();

    static {
        register(new CameraPresetTypeInfo(enumType, valueType));
    }
}
