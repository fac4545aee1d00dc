package com.aspose.slides;

/**
 * Name table of TextVerticalTypeEx: each name and value here matches the constant of the same name in TextVerticalTypeEx.
 */
final class VerticalTextEnumConverter extends com.aspose.ms.System.Enum.SimpleEnum {
    VerticalTextEnumConverter(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", TextVerticalTypeEx.NotDefined);
        do__2("Horizontal", TextVerticalTypeEx.Horizontal);
        do__2("Vertical", TextVerticalTypeEx.Vertical);
        do__2("Vertical270", TextVerticalTypeEx.Vertical270);
        do__2("WordArtVertical", TextVerticalTypeEx.WordArtVertical);
        do__2("EastAsianVertical", TextVerticalTypeEx.EastAsianVertical);
        do__2("MongolianVertical", TextVerticalTypeEx.MongolianVertical);
        do__2("WordArtVerticalRightToLeft", TextVerticalTypeEx.WordArtVerticalRightToLeft);
    }
}
