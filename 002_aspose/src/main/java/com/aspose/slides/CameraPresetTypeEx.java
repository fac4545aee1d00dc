/*
 * Defines the camera preset kinds as plain int constants: NotDefined is -1, and the named presets
 * run consecutively from 0 to 61 in alphabetical order of their names. The class is final and its
 * only constructor is private, so no instances exist and callers pass these ints directly. A
 * static initializer looks up two Class objects and registers them with Enum once, when the class
 * is first initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
* <p>CameraPresetTypeEx class</p>
*
*/
public final class CameraPresetTypeEx extends Enum
{
    /**
	* <p>NotDefined field</p>
	*/
    public static final int NotDefined = -1;
    /**
	* <p>IsometricBottomDown field</p>
	*/
    public static final int IsometricBottomDown = 0;
    /**
	* <p>IsometricBottomUp field</p>
	*/
    public static final int IsometricBottomUp = 1;
    /**
	* <p>IsometricLeftDown field</p>
	*/
    public static final int IsometricLeftDown = 2;
    /**
	* <p>IsometricLeftUp field</p>
	*/
    public static final int IsometricLeftUp = 3;
    /**
	* <p>IsometricOffAxis1Left field</p>
	*/
    public static final int IsometricOffAxis1Left = 4;
    /**
	* <p>IsometricOffAxis1Right field</p>
	*/
    public static final int IsometricOffAxis1Right = 5;
    /**
	* <p>IsometricOffAxis1Top field</p>
	*/
    public static final int IsometricOffAxis1Top = 6;
    /**
	* <p>IsometricOffAxis2Left field</p>
	*/
    public static final int IsometricOffAxis2Left = 7;
    /**
	* <p>IsometricOffAxis2Right field</p>
	*/
    public static final int IsometricOffAxis2Right = 8;
    /**
	* <p>IsometricOffAxis2Top field</p>
	*/
    public static final int IsometricOffAxis2Top = 9;
    /**
	* <p>IsometricOffAxis3Bottom field</p>
	*/
    public static final int IsometricOffAxis3Bottom = 10;
    /**
	* <p>IsometricOffAxis3Left field</p>
	*/
    public static final int IsometricOffAxis3Left = 11;
    /**
	* <p>IsometricOffAxis3Right field</p>
	*/
    public static final int IsometricOffAxis3Right = 12;
    /**
	* <p>IsometricOffAxis4Bottom field</p>
	*/
    public static final int IsometricOffAxis4Bottom = 13;
    /**
	* <p>IsometricOffAxis4Left field</p>
	*/
    public static final int IsometricOffAxis4Left = 14;
    /**
	* <p>IsometricOffAxis4Right field</p>
	*/
    public static final int IsometricOffAxis4Right = 15;
    /**
	* <p>IsometricRightDown field</p>
	*/
    public static final int IsometricRightDown = 16;
    /**
	* <p>IsometricRightUp field</p>
	*/
    public static final int IsometricRightUp = 17;
    /**
	* <p>IsometricTopDown field</p>
	*/
    public static final int IsometricTopDown = 18;
    /**
	* <p>IsometricTopUp field</p>
	*/
    public static final int IsometricTopUp = 19;
    /**
	* <p>LegacyObliqueBottom field</p>
	*/
    public static final int LegacyObliqueBottom = 20;
    /**
	* <p>LegacyObliqueBottomLeft field</p>
	*/
    public static final int LegacyObliqueBottomLeft = 21;
    /**
	* <p>LegacyObliqueBottomRight field</p>
	*/
    public static final int LegacyObliqueBottomRight = 22;
    /**
	* <p>LegacyObliqueFront field</p>
	*/
    public static final int LegacyObliqueFront = 23;
    /**
	* <p>LegacyObliqueLeft field</p>
	*/
    public static final int LegacyObliqueLeft = 24;
    /**
	* <p>LegacyObliqueRight field</p>
	*/
    public static final int LegacyObliqueRight = 25;
    /**
	* <p>LegacyObliqueTop field</p>
	*/
    public static final int LegacyObliqueTop = 26;
    /**
	* <p>LegacyObliqueTopLeft field</p>
	*/
    public static final int LegacyObliqueTopLeft = 27;
    /**
	* <p>LegacyObliqueTopRight field</p>
	*/
    public static final int LegacyObliqueTopRight = 28;
    /**
	* <p>LegacyPerspectiveBottom field</p>
	*/
    public static final int LegacyPerspectiveBottom = 29;
    /**
	* <p>LegacyPerspectiveBottomLeft field</p>
	*/
    public static final int LegacyPerspectiveBottomLeft = 30;
    /**
	* <p>LegacyPerspectiveBottomRight field</p>
	*/
    public static final int LegacyPerspectiveBottomRight = 31;
    /**
	* <p>LegacyPerspectiveFront field</p>
	*/
    public static final int LegacyPerspectiveFront = 32;
    /**
	* <p>LegacyPerspectiveLeft field</p>
	*/
    public static final int LegacyPerspectiveLeft = 33;
    /**
	* <p>LegacyPerspectiveRight field</p>
	*/
    public static final int LegacyPerspectiveRight = 34;
    /**
	* <p>LegacyPerspectiveTop field</p>
	*/
    public static final int LegacyPerspectiveTop = 35;
    /**
	* <p>LegacyPerspectiveTopLeft field</p>
	*/
    public static final int LegacyPerspectiveTopLeft = 36;
    /**
	* <p>LegacyPerspectiveTopRight field</p>
	*/
    public static final int LegacyPerspectiveTopRight = 37;
    /**
	* <p>ObliqueBottom field</p>
	*/
    public static final int ObliqueBottom = 38;
    /**
	* <p>ObliqueBottomLeft field</p>
	*/
    public static final int ObliqueBottomLeft = 39;
    /**
	* <p>ObliqueBottomRight field</p>
	*/
    public static final int ObliqueBottomRight = 40;
    /**
	* <p>ObliqueLeft field</p>
	*/
    public static final int ObliqueLeft = 41;
    /**
	* <p>ObliqueRight field</p>
	*/
    public static final int ObliqueRight = 42;
    /**
	* <p>ObliqueTop field</p>
	*/
    public static final int ObliqueTop = 43;
    /**
	* <p>ObliqueTopLeft field</p>
	*/
    public static final int ObliqueTopLeft = 44;
    /**
	* <p>ObliqueTopRight field</p>
	*/
    public static final int ObliqueTopRight = 45;
    /**
	* <p>OrthographicFront field</p>
	*/
    public static final int OrthographicFront = 46;
    /**
	* <p>PerspectiveAbove field</p>
	*/
    public static final int PerspectiveAbove = 47;
    /**
	* <p>PerspectiveAboveLeftFacing field</p>
	*/
    public static final int PerspectiveAboveLeftFacing = 48;
    /**
	* <p>PerspectiveAboveRightFacing field</p>
	*/
    public static final int PerspectiveAboveRightFacing = 49;
    /**
	* <p>PerspectiveBelow field</p>
	*/
    public static final int PerspectiveBelow = 50;
    /**
	* <p>PerspectiveContrastingLeftFacing field</p>
	*/
    public static final int PerspectiveContrastingLeftFacing = 51;
    /**
	* <p>PerspectiveContrastingRightFacing field</p>
	*/
    public static final int PerspectiveContrastingRightFacing = 52;
    /**
	* <p>PerspectiveFront field</p>
	*/
    public static final int PerspectiveFront = 53;
    /**
	* <p>PerspectiveHeroicExtremeLeftFacing field</p>
	*/
    public static final int PerspectiveHeroicExtremeLeftFacing = 54;
    /**
	* <p>PerspectiveHeroicExtremeRightFacing field</p>
	*/
    public static final int PerspectiveHeroicExtremeRightFacing = 55;
    /**
	* <p>PerspectiveHeroicLeftFacing field</p>
	*/
    public static final int PerspectiveHeroicLeftFacing = 56;
    /**
	* <p>PerspectiveHeroicRightFacing field</p>
	*/
    public static final int PerspectiveHeroicRightFacing = 57;
    /**
	* <p>PerspectiveLeft field</p>
	*/
    public static final int PerspectiveLeft = 58;
    /**
	* <p>PerspectiveRelaxed field</p>
	*/
    public static final int PerspectiveRelaxed = 59;
    /**
	* <p>PerspectiveRelaxedModerately field</p>
	*/
    public static final int PerspectiveRelaxedModerately = 60;
    /**
	* <p>PerspectiveRight field</p>
	*/
    public static final int PerspectiveRight = 61;
    /**
     * Class object of this type, filled in by the static initializer and passed on to the
     * registration.
     */
    static Class typeClass;
    /**
     * Class object of Integer, the boxed form of the constants' int type, passed to the
     * registration alongside typeClass.
     */
    static Class integerClass;
    /**
     * Runs once per class loader, when the class is initialized. Reading one of the constants does
     * not by itself trigger it: static final int fields with constant initializers are
     * compile-time constants, and the Java compiler copies their values into the code that reads
     * them. The registration therefore happens only when the class is initialized for some other
     * reason.
     */
    static 
    {
        // The component type of an empty CameraPresetTypeEx array is CameraPresetTypeEx.class
        // itself, so this yields the class object without naming it through a literal.
        if (typeClass == null)
            typeClass = (new CameraPresetTypeEx[0]).getClass().getComponentType();
        // The same step for Integer: the component type of an empty Integer array is
        // Integer.class.
        if (integerClass == null)
            integerClass = (new Integer[0]).getClass().getComponentType();
        // Wraps both Class objects in a gc and hands it to Enum.register. This runs after both
        // fields have been set, so neither is null when it is passed.
        Enum.register(new gc(typeClass, integerClass));
    }
    
    /**
     * Private and empty, so the type serves only as a holder of constants and cannot be
     * instantiated from outside the class.
     */
    private CameraPresetTypeEx()
    {
    }
}
