/*
 * Lists animatable property kinds as int codes, NotDefined = -1 and then 0 to 49, on a class that
 * cannot be instantiated and that registers itself with the base Enum at class initialization. The
 * static initializer caches this class and the boxed Integer class before registering them
 * together.
 */
package com.aspose.slides;

/// <summary>
/// Represents animation property types.
/// </summary>
public final class PropertyTypeEx extends com.aspose.ms.System.Enum
{
    private PropertyTypeEx()
    {
    }

    public static final int NotDefined = -1;

    /**
     * Codes are grouped by area rather than sorted by name: general properties at 0–4, shape
     * stroke, fill, line, picture and shadow at 5–24, text bullet at 25–31, text font at 32–44,
     * then the rest at 45–49.
     */
    public static final int Color = 0;

    /**
     * PptHeight is 1, but PptWidth is 46 and PptX and PptY follow it at 47 and 48, so the width
     * and height codes are not a fixed offset apart.
     */
    public static final int PptHeight = 1;

    public static final int Opacity = 2;

    public static final int Rotation = 3;

    public static final int RotationPPT = 4;

    public static final int ShapeStrokeColor = 5;

    public static final int StrokeOn = 6;

    public static final int ShapeFillType = 7;

    public static final int ShapeFillBackColor = 8;

    public static final int ShapeFillColor = 9;

    public static final int ShapeFillColor2 = 10;

    public static final int ShapeFillOn = 11;

    public static final int ShapeFillOpacity = 12;

    public static final int ShapeLineColor = 13;

    public static final int ShapeLineOn = 14;

    public static final int ShapePictureBrightness = 15;

    public static final int ShapePictureContrast = 16;

    public static final int ShapePictureGamma = 17;

    public static final int ShapePictureGrayscale = 18;

    public static final int ShapeShadowColor = 19;

    public static final int ShapeShadowOffsetX = 20;

    public static final int ShapeShadowOffsetY = 21;

    public static final int ShapeShadowOn = 22;

    public static final int ShapeShadowOpacity = 23;

    public static final int ShapeShadowType = 24;

    public static final int TextBulletCharacter = 25;

    public static final int TextBulletColor = 26;

    public static final int TextBulletFontName = 27;

    public static final int TextBulletNumber = 28;

    public static final int TextBulletRelativeSize = 29;

    public static final int TextBulletStyle = 30;

    public static final int TextBulletType = 31;

    public static final int TextFontBold = 32;

    public static final int TextFontColor = 33;

    public static final int TextFontEmboss = 34;

    public static final int TextFontItalic = 35;

    public static final int TextFontName = 36;

    public static final int TextFontShadow = 37;

    public static final int TextFontSize = 38;

    public static final int TextFontStyle = 39;

    public static final int TextFontWeight = 40;

    public static final int TextFontStrikeThrough = 41;

    public static final int TextFontSubscript = 42;

    public static final int TextFontSuperscript = 43;

    public static final int TextFontUnderline = 44;

    public static final int Visibility = 45;

    public static final int PptWidth = 46;

    public static final int PptX = 47;

    public static final int PptY = 48;

    /**
     * XShear = 49 is the largest code, so valid values lie in -1..49.
     */
    public static final int XShear = 49;

    static Class enumType;

    static Class integerType;

    static 
    {
        Class enumClass;
        // As in the other enums here, the field is still null when the initializer runs, so the
        // class is looked up and cached before registration.
        enumClass = enumType;
        if (enumClass == null)
        {
            enumClass = (new PropertyTypeEx[0]).getClass().getComponentType();
            enumType = enumClass;
        }

        Class valueClass;
        valueClass = integerType;
        if (valueClass == null)
        {
            valueClass = (new Integer[0]).getClass().getComponentType();
            integerType = valueClass;
        }

        com.aspose.ms.System.Enum.register(new bgt(enumClass, valueClass));
    }
}
