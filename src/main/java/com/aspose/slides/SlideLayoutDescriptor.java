/*
 * Registers SlideLayout's names with their numeric values on the SimpleEnum base: the constructor
 * hands the base the enum and value classes, then makes one do__2 call per name.
 */
package com.aspose.slides;

/**
 * Name table of SlideLayout: each name and value here matches the constant of the same name in SlideLayout.
 */
final class SlideLayoutDescriptor extends com.aspose.ms.System.Enum.SimpleEnum {
    SlideLayoutDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // The values here are written as literals running 0 to 18, one per name (19 in all). A
        // constant added to or renumbered in SlideLayout has to be changed here by hand to keep
        // the two in step.
        do__2("TitleSlide", 0);
        do__2("TitleAndBodySlide", 1);
        do__2("TitleMasterSlide", 2);
        do__2("MasterSlideLayout", 3);
        do__2("MasterNotesLayout", 4);
        do__2("NotesTitleOrBodyLayout", 5);
        do__2("HandoutLayout", 6);
        do__2("OnlyTitlePlaceholder", 7);
        do__2("TitleAndTwoColumns", 8);
        do__2("TitleAndTwoRows", 9);
        do__2("TwoColumnsRightColumnHasTwoRows", 10);
        do__2("TwoColumnsLeftColumnHasTwoRows", 11);
        do__2("TwoRowsBottomRowHasTwoColumns", 12);
        do__2("TwoRowsTopRowHasTwoColumns", 13);
        do__2("FourObjects", 14);
        do__2("BigObject", 15);
        do__2("BlankSlide", 16);
        do__2("VerticalTitleOnTheRightBodyOnTheLeft", 17);
        do__2("VerticalTitleOnTheRightBodyOnTheLeftSplitIntoTwoRows", 18);
    }
}
