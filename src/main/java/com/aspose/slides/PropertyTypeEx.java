package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
*Enum describing type of shape property
*
*/
public final class PropertyTypeEx extends Enum {
    /**
    *NotDefined = -1,
    *
    */
    public static final int NotDefined = -1;
    
    /**
    *Color = 0,
    *
    */
    public static final int Color = 0;
    
    /**
    *PptHeight = 1,
    *
    */
    public static final int PptHeight = 1;
    
    /**
    *Opacity = 2,
    *
    */
    public static final int Opacity = 2;
    
    /**
    *Rotation = 3,
    *
    */
    public static final int Rotation = 3;
    
    /**
    *RotationPPT = 4,
    *
    */
    public static final int RotationPPT = 4;
    
    /**
    *ShapeStrokeColor = 5,
    *
    */
    public static final int ShapeStrokeColor = 5;
    
    /**
    *StrokeOn = 6,
    *
    */
    public static final int StrokeOn = 6;
    
    /**
    *ShapeFillType = 7,
    *
    */
    public static final int ShapeFillType = 7;
    
    /**
    *ShapeFillBackColor = 8,
    *
    */
    public static final int ShapeFillBackColor = 8;
    
    /**
    *ShapeFillColor = 9,
    *
    */
    public static final int ShapeFillColor = 9;
    
    /**
    *ShapeFillColor2 = 10,
    *
    */
    public static final int ShapeFillColor2 = 10;
    
    /**
    *ShapeFillOn = 11,
    *
    */
    public static final int ShapeFillOn = 11;
    
    /**
    *ShapeFillOpacity = 12,
    *
    */
    public static final int ShapeFillOpacity = 12;
    
    /**
    *ShapeLineColor = 13,
    *
    */
    public static final int ShapeLineColor = 13;
    
    /**
    *ShapeLineOn = 14,
    *
    */
    public static final int ShapeLineOn = 14;
    
    /**
    *ShapePictureBrightness = 15,
    *
    */
    public static final int ShapePictureBrightness = 15;
    
    /**
    *ShapePictureContrast = 16,
    *
    */
    public static final int ShapePictureContrast = 16;
    
    /**
    *ShapePictureGamma = 17,
    *
    */
    public static final int ShapePictureGamma = 17;
    
    /**
    *ShapePictureGrayscale = 18,
    *
    */
    public static final int ShapePictureGrayscale = 18;
    
    /**
    *ShapeShadowColor = 19,
    *
    */
    public static final int ShapeShadowColor = 19;
    
    /**
    *ShapeShadowOffsetX = 20,
    *
    */
    public static final int ShapeShadowOffsetX = 20;
    
    /**
    *ShapeShadowOffsetY = 21,
    *
    */
    public static final int ShapeShadowOffsetY = 21;
    
    /**
    *ShapeShadowOn = 22,
    *
    */
    public static final int ShapeShadowOn = 22;
    
    /**
    *ShapeShadowOpacity = 23,
    *
    */
    public static final int ShapeShadowOpacity = 23;
    
    /**
    *ShapeShadowType = 24,
    *
    */
    public static final int ShapeShadowType = 24;
    
    /**
    *TextBulletCharacter = 25,
    *
    */
    public static final int TextBulletCharacter = 25;
    
    /**
    *TextBulletColor = 26,
    *
    */
    public static final int TextBulletColor = 26;
    
    /**
    *TextBulletFontName = 27,
    *
    */
    public static final int TextBulletFontName = 27;
    
    /**
    *TextBulletNumber = 28,
    *
    */
    public static final int TextBulletNumber = 28;
    
    /**
    *TextBulletRelativeSize = 29,
    *
    */
    public static final int TextBulletRelativeSize = 29;
    
    /**
    *TextBulletStyle = 30,
    *
    */
    public static final int TextBulletStyle = 30;
    
    /**
    *TextBulletType = 31,
    *
    */
    public static final int TextBulletType = 31;
    
    /**
    *TextFontBold = 32,
    *
    */
    public static final int TextFontBold = 32;
    
    /**
    *TextFontColor = 33,
    *
    */
    public static final int TextFontColor = 33;
    
    /**
    *TextFontEmboss = 34,
    *
    */
    public static final int TextFontEmboss = 34;
    
    /**
    *TextFontItalic = 35,
    *
    */
    public static final int TextFontItalic = 35;
    
    /**
    *TextFontName = 36,
    *
    */
    public static final int TextFontName = 36;
    
    /**
    *TextFontShadow = 37,
    *
    */
    public static final int TextFontShadow = 37;
    
    /**
    *TextFontSize = 38,
    *
    */
    public static final int TextFontSize = 38;
    
    /**
    *TextFontStyle = 39,
    *
    */
    public static final int TextFontStyle = 39;
    
    /**
    *TextFontWeight = 40,
    *
    */
    public static final int TextFontWeight = 40;
    
    /**
    *TextFontStrikeThrough = 41,
    *
    */
    public static final int TextFontStrikeThrough = 41;
    
    /**
    *TextFontSubscript = 42,
    *
    */
    public static final int TextFontSubscript = 42;
    
    /**
    *TextFontSuperscript = 43,
    *
    */
    public static final int TextFontSuperscript = 43;
    
    /**
    *TextFontUnderline = 44,
    *
    */
    public static final int TextFontUnderline = 44;
    
    /**
    *Visibility = 45,
    *
    */
    public static final int Visibility = 45;
    
    /**
    *PptWidth = 46,
    *
    */
    public static final int PptWidth = 46;
    
    /**
    *PptX = 47,
    *
    */
    public static final int PptX = 47;
    
    /**
    *PptY = 48,
    *
    */
    public static final int PptY = 48;
    
    /**
    *XShear = 49
    *
    */
    public static final int XShear = 49;

    static {
        // Runs once, when the class is initialized, and hands Enum a ShapePropertyTable with
        // Integer values. The values run without gaps from -1 to 49, but they are not in name
        // order: PptWidth, PptX, PptY and XShear come after Visibility. The numbers are explicit
        // literals, so moving a declaration changes nothing. Renumbering one, though, changes the
        // int every caller holds for that property.
        Enum.register(new ShapePropertyTable(PropertyTypeEx.class, Integer.class));
    }
    
    /**
     * No instances; only int constants.
     */
    private PropertyTypeEx() {
    }
}
