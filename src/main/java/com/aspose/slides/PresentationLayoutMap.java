/*
 * Ties presentation layout names to long codes on a SimpleEnum base; the 19 names take codes 0 to
 * 18 in the order they are added.
 */
package com.aspose.slides;

final class PresentationLayoutMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	/**
	 * Passes the name and code classes to the base constructor and then fills the table, so each
	 * instance is built with the same 19 entries.
	 */
	PresentationLayoutMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   addConstant("TitleSlide", 0L);
	   addConstant("TitleAndBodySlide", 1L);
	   addConstant("TitleMasterSlide", 2L);
	   addConstant("MasterSlideLayout", 3L);
	   addConstant("MasterNotesLayout", 4L);
	   addConstant("NotesTitleOrBodyLayout", 5L);
	   addConstant("HandoutLayout", 6L);
	   addConstant("OnlyTitlePlaceholder", 7L);
	   addConstant("TitleAndTwoColumns", 8L);
	   addConstant("TitleAndTwoRows", 9L);
	   addConstant("TwoColumnsRightColumnHasTwoRows", 10L);
	   addConstant("TwoColumnsLeftColumnHasTwoRows", 11L);
	   addConstant("TwoRowsBottomRowHasTwoColumns", 12L);
	   addConstant("TwoRowsTopRowHasTwoColumns", 13L);
	   addConstant("FourObjects", 14L);
	   addConstant("BigObject", 15L);
	   addConstant("BlankSlide", 16L);
	   addConstant("VerticalTitleOnTheRightBodyOnTheLeft", 17L);
	   addConstant("VerticalTitleOnTheRightBodyOnTheLeftSplitIntoTwoRows", 18L);
	}
}
