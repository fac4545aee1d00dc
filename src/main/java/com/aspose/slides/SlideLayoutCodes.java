/*
 * Registers the slide layout names with their numbers 0 to 18 on a SimpleEnum, one do__2 call per
 * name, in the constructor.
 */
package com.aspose.slides;

final class SlideLayoutCodes extends com.aspose.ms.System.Enum.SimpleEnum
{
    SlideLayoutCodes(Class enumType, Class valueType)
    {
        super(enumType, valueType);

        // The values run without gaps from TitleSlide at 0 to the two-row vertical title layout at
        // 18, and each name has exactly one number.
        do__2("TitleSlide", 0L);
        do__2("TitleAndBodySlide", 1L);
        do__2("TitleMasterSlide", 2L);
        do__2("MasterSlideLayout", 3L);
        do__2("MasterNotesLayout", 4L);
        do__2("NotesTitleOrBodyLayout", 5L);
        do__2("HandoutLayout", 6L);
        do__2("OnlyTitlePlaceholder", 7L);
        do__2("TitleAndTwoColumns", 8L);
        do__2("TitleAndTwoRows", 9L);
        do__2("TwoColumnsRightColumnHasTwoRows", 10L);
        do__2("TwoColumnsLeftColumnHasTwoRows", 11L);
        do__2("TwoRowsBottomRowHasTwoColumns", 12L);
        do__2("TwoRowsTopRowHasTwoColumns", 13L);
        do__2("FourObjects", 14L);
        do__2("BigObject", 15L);
        do__2("BlankSlide", 16L);
		do__2("VerticalTitleOnTheRightBodyOnTheLeft", 17L);
		do__2("VerticalTitleOnTheRightBodyOnTheLeftSplitIntoTwoRows", 18L);
	}
}
