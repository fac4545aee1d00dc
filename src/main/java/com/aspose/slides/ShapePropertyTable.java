/*
 * Maps fifty shape and text property names to the ids 0 through 49 via Enum.SimpleEnum, plus
 * NotDefined at -1.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// <summary>
/// Table which maps property names to property IDs
/// </summary>
final class ShapePropertyTable extends Enum.SimpleEnum {
    ShapePropertyTable(Class ownerClass, Class valueClass) {
        super(ownerClass, valueClass);
        // NotDefined is the only negative id, which sets it apart from every real property.
        addValue("NotDefined", -1L);
        // Ids rise by one per line in the order listed, which is not grouped by meaning: PptHeight
        // is 1 while PptWidth is 46.
        addValue("Color", 0L);
        addValue("PptHeight", 1L);
        addValue("Opacity", 2L);
        addValue("Rotation", 3L);
        // Rotation (3) and RotationPPT (4) are distinct entries with distinct ids.
        addValue("RotationPPT", 4L);
        addValue("ShapeStrokeColor", 5L);
        addValue("StrokeOn", 6L);
        addValue("ShapeFillType", 7L);
        addValue("ShapeFillBackColor", 8L);
        addValue("ShapeFillColor", 9L);
        addValue("ShapeFillColor2", 10L);
        addValue("ShapeFillOn", 11L);
        addValue("ShapeFillOpacity", 12L);
        addValue("ShapeLineColor", 13L);
        addValue("ShapeLineOn", 14L);
        addValue("ShapePictureBrightness", 15L);
        addValue("ShapePictureContrast", 16L);
        addValue("ShapePictureGamma", 17L);
        addValue("ShapePictureGrayscale", 18L);
        addValue("ShapeShadowColor", 19L);
        addValue("ShapeShadowOffsetX", 20L);
        addValue("ShapeShadowOffsetY", 21L);
        addValue("ShapeShadowOn", 22L);
        addValue("ShapeShadowOpacity", 23L);
        addValue("ShapeShadowType", 24L);
        // The text properties run from TextBulletCharacter at 25 to TextFontUnderline at 44.
        addValue("TextBulletCharacter", 25L);
        addValue("TextBulletColor", 26L);
        addValue("TextBulletFontName", 27L);
        addValue("TextBulletNumber", 28L);
        addValue("TextBulletRelativeSize", 29L);
        addValue("TextBulletStyle", 30L);
        addValue("TextBulletType", 31L);
        addValue("TextFontBold", 32L);
        addValue("TextFontColor", 33L);
        addValue("TextFontEmboss", 34L);
        addValue("TextFontItalic", 35L);
        addValue("TextFontName", 36L);
        addValue("TextFontShadow", 37L);
        addValue("TextFontSize", 38L);
        addValue("TextFontStyle", 39L);
        addValue("TextFontWeight", 40L);
        addValue("TextFontStrikeThrough", 41L);
        addValue("TextFontSubscript", 42L);
        addValue("TextFontSuperscript", 43L);
        addValue("TextFontUnderline", 44L);
        addValue("Visibility", 45L);
        addValue("PptWidth", 46L);
        addValue("PptX", 47L);
        addValue("PptY", 48L);
        // XShear ends the table at 49. A property appended here would take 50 without moving any
        // existing id.
        addValue("XShear", 49L);
    }
}
