/*
 * Names twenty preset shadow kinds as int codes 0 through 19 on a class that cannot be
 * instantiated. The class registers itself with the base Enum during class initialization, pairing
 * its own Class with the boxed Integer class.
 */
package com.aspose.slides;

/// <summary>
/// Represents the types of the preset shadows.
/// </summary>
public final class PresetShadowTypeEx extends com.aspose.ms.System.Enum
{
    private PresetShadowTypeEx()
    {
    }

    /**
     * Unlike PresetColorEx and PropertyTypeEx, there is no NotDefined = -1 entry, so every code
     * from 0 to 19 names a shadow, and an int left at 0 reads as TopLeftDropShadow.
     */
    public static final int TopLeftDropShadow = 0;

    public static final int TopLeftLargeDropShadow = 1;

    public static final int BackLeftLongPerspectiveShadow = 2;

    public static final int BackRightLongPerspectiveShadow = 3;

    public static final int TopLeftDoubleDropShadow = 4;

    public static final int BottomRightSmallDropShadow = 5;

    public static final int FrontLeftLongPerspectiveShadow = 6;

    public static final int FrontRightLongPerspectiveShadow = 7;

    public static final int OuterBoxShadow3D = 8;

    public static final int InnerBoxShadow3D = 9;

    public static final int BackCenterPerspectiveShadow = 10;

    public static final int TopRightDropShadow = 11;

    public static final int FrontBottomShadow = 12;

    public static final int BackLeftPerspectiveShadow = 13;

    public static final int BackRightPerspectiveShadow = 14;

    public static final int BottomLeftDropShadow = 15;

    public static final int BottomRightDropShadow = 16;

    public static final int FrontLeftPerspectiveShadow = 17;

    public static final int FrontRightPerspectiveShadow = 18;

    /**
     * TopLeftSmallDropShadow = 19 is the last code, so valid values are 0..19.
     */
    public static final int TopLeftSmallDropShadow = 19;

    static Class integerType;

    static Class enumType;

    static 
    {
        Class enumClass;
        enumClass = enumType;
        if (enumClass == null)
        {
            enumClass = (new PresetShadowTypeEx[0]).getClass().getComponentType();
            enumType = enumClass;
        }

        Class valueClass;
        valueClass = integerType;
        if (valueClass == null)
        {
            valueClass = (new Integer[0]).getClass().getComponentType();
            integerType = valueClass;
        }

        com.aspose.ms.System.Enum.register(new bfw(enumClass, valueClass));
    }
}
