/*
 * Registers the 36 names of SlideLayoutTypeEx with their values on the SimpleEnum base: after
 * handing the base the enum and value classes, the constructor makes one do__2 call per name. Each
 * value is taken from the SlideLayoutTypeEx constant itself rather than written as a number, so
 * renumbering a constant there carries over with no change here.
 */
package com.aspose.slides;

/**
 * Name table of SlideLayoutTypeEx: each name and value here matches the constant of the same name in SlideLayoutTypeEx.
 */
final class SlideLayoutTypeExDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    SlideLayoutTypeExDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // Only the name strings are unchecked. The compiler catches a mistyped constant reference,
        // but a misspelt string still compiles and registers a name that no SlideLayoutTypeEx
        // constant carries. When a constant is added or renamed, copy its spelling exactly.
        do__2("Custom", SlideLayoutTypeEx.Custom);
        do__2("Title", SlideLayoutTypeEx.Title);
        do__2("Text", SlideLayoutTypeEx.Text);
        do__2("TwoColumnText", SlideLayoutTypeEx.TwoColumnText);
        do__2("Table", SlideLayoutTypeEx.Table);
        do__2("TextAndChart", SlideLayoutTypeEx.TextAndChart);
        do__2("ChartAndText", SlideLayoutTypeEx.ChartAndText);
        do__2("Diagram", SlideLayoutTypeEx.Diagram);
        do__2("Chart", SlideLayoutTypeEx.Chart);
        do__2("TextAndClipArt", SlideLayoutTypeEx.TextAndClipArt);
        do__2("ClipArtAndText", SlideLayoutTypeEx.ClipArtAndText);
        do__2("TitleOnly", SlideLayoutTypeEx.TitleOnly);
        do__2("Blank", SlideLayoutTypeEx.Blank);
        do__2("TextAndObject", SlideLayoutTypeEx.TextAndObject);
        do__2("ObjectAndText", SlideLayoutTypeEx.ObjectAndText);
        do__2("Object", SlideLayoutTypeEx.Object);
        do__2("TitleAndObject", SlideLayoutTypeEx.TitleAndObject);
        do__2("TextAndMedia", SlideLayoutTypeEx.TextAndMedia);
        do__2("MediaAndText", SlideLayoutTypeEx.MediaAndText);
        do__2("ObjectOverText", SlideLayoutTypeEx.ObjectOverText);
        do__2("TextOverObject", SlideLayoutTypeEx.TextOverObject);
        do__2("TextAndTwoObjects", SlideLayoutTypeEx.TextAndTwoObjects);
        do__2("TwoObjectsAndText", SlideLayoutTypeEx.TwoObjectsAndText);
        do__2("TwoObjectsOverText", SlideLayoutTypeEx.TwoObjectsOverText);
        // FourObjects also appears in SlideLayout's table. The two tables are separate objects,
        // each built with its own enum class, so the shared name belongs to a different table in
        // each.
        do__2("FourObjects", SlideLayoutTypeEx.FourObjects);
        do__2("VerticalText", SlideLayoutTypeEx.VerticalText);
        do__2("ClipArtAndVerticalText", SlideLayoutTypeEx.ClipArtAndVerticalText);
        do__2("VerticalTitleAndText", SlideLayoutTypeEx.VerticalTitleAndText);
        do__2("VerticalTitleAndTextOverChart", SlideLayoutTypeEx.VerticalTitleAndTextOverChart);
        do__2("TwoObjects", SlideLayoutTypeEx.TwoObjects);
        do__2("ObjectAndTwoObject", SlideLayoutTypeEx.ObjectAndTwoObject);
        do__2("TwoObjectsAndObject", SlideLayoutTypeEx.TwoObjectsAndObject);
        do__2("SectionHeader", SlideLayoutTypeEx.SectionHeader);
        do__2("TwoTextAndTwoObjects", SlideLayoutTypeEx.TwoTextAndTwoObjects);
        do__2("TitleObjectAndCaption", SlideLayoutTypeEx.TitleObjectAndCaption);
        do__2("PictureAndCaption", SlideLayoutTypeEx.PictureAndCaption);
    }
}
