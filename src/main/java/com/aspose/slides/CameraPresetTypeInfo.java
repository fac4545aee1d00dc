/*
 * Registers every camera preset name with its integer value through the base class's do__2, one
 * call per name, from NotDefined at -1 to PerspectiveRight at 61.
 */
package com.aspose.slides;

/**
 * Name table of CameraPresetTypeEx: each name and value here matches the constant of the same name in CameraPresetTypeEx.
 */
final class CameraPresetTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    /**
     * enumClass and valueClass go to the SimpleEnum constructor before any name is registered,
     * since Java requires the super call to come first.
     */
    CameraPresetTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // NotDefined takes -1, set apart from the presets, which start at 0.
        do__2("NotDefined", -1);
        // From here the values run up from 0 without a gap and follow the alphabetical order of
        // the names. A new name can't be slotted in alphabetically without renumbering those after
        // it, which would break the match with CameraPresetTypeEx.
        do__2("IsometricBottomDown", 0);
        do__2("IsometricBottomUp", 1);
        do__2("IsometricLeftDown", 2);
        do__2("IsometricLeftUp", 3);
        do__2("IsometricOffAxis1Left", 4);
        do__2("IsometricOffAxis1Right", 5);
        do__2("IsometricOffAxis1Top", 6);
        do__2("IsometricOffAxis2Left", 7);
        do__2("IsometricOffAxis2Right", 8);
        do__2("IsometricOffAxis2Top", 9);
        do__2("IsometricOffAxis3Bottom", 10);
        do__2("IsometricOffAxis3Left", 11);
        do__2("IsometricOffAxis3Right", 12);
        do__2("IsometricOffAxis4Bottom", 13);
        do__2("IsometricOffAxis4Left", 14);
        do__2("IsometricOffAxis4Right", 15);
        do__2("IsometricRightDown", 16);
        do__2("IsometricRightUp", 17);
        do__2("IsometricTopDown", 18);
        do__2("IsometricTopUp", 19);
        // The Legacy group covers values 20 to 37, with oblique views first and then perspective
        // views.
        do__2("LegacyObliqueBottom", 20);
        do__2("LegacyObliqueBottomLeft", 21);
        do__2("LegacyObliqueBottomRight", 22);
        do__2("LegacyObliqueFront", 23);
        do__2("LegacyObliqueLeft", 24);
        do__2("LegacyObliqueRight", 25);
        do__2("LegacyObliqueTop", 26);
        do__2("LegacyObliqueTopLeft", 27);
        do__2("LegacyObliqueTopRight", 28);
        do__2("LegacyPerspectiveBottom", 29);
        do__2("LegacyPerspectiveBottomLeft", 30);
        do__2("LegacyPerspectiveBottomRight", 31);
        do__2("LegacyPerspectiveFront", 32);
        do__2("LegacyPerspectiveLeft", 33);
        do__2("LegacyPerspectiveRight", 34);
        do__2("LegacyPerspectiveTop", 35);
        do__2("LegacyPerspectiveTopLeft", 36);
        do__2("LegacyPerspectiveTopRight", 37);
        do__2("ObliqueBottom", 38);
        do__2("ObliqueBottomLeft", 39);
        do__2("ObliqueBottomRight", 40);
        do__2("ObliqueLeft", 41);
        do__2("ObliqueRight", 42);
        do__2("ObliqueTop", 43);
        do__2("ObliqueTopLeft", 44);
        do__2("ObliqueTopRight", 45);
        // OrthographicFront, at 46, is the only orthographic entry and sits between the oblique
        // and perspective groups.
        do__2("OrthographicFront", 46);
        do__2("PerspectiveAbove", 47);
        do__2("PerspectiveAboveLeftFacing", 48);
        do__2("PerspectiveAboveRightFacing", 49);
        do__2("PerspectiveBelow", 50);
        do__2("PerspectiveContrastingLeftFacing", 51);
        do__2("PerspectiveContrastingRightFacing", 52);
        do__2("PerspectiveFront", 53);
        do__2("PerspectiveHeroicExtremeLeftFacing", 54);
        do__2("PerspectiveHeroicExtremeRightFacing", 55);
        do__2("PerspectiveHeroicLeftFacing", 56);
        do__2("PerspectiveHeroicRightFacing", 57);
        do__2("PerspectiveLeft", 58);
        do__2("PerspectiveRelaxed", 59);
        do__2("PerspectiveRelaxedModerately", 60);
        // PerspectiveRight is the last and highest value, 61, so 62 presets follow NotDefined.
        do__2("PerspectiveRight", 61);
    }
}
