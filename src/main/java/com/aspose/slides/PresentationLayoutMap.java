package com.aspose.slides;

final class PresentationLayoutMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	PresentationLayoutMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes run from 0 to 18 in declaration order with no gaps. The name strings are the keys,
	   // so they must stay character for character. A new entry needs 19, the next free code.
	   addConstant("TitleSlide", (long)0L);
	   addConstant("TitleAndBodySlide", (long)1L);
	   addConstant("TitleMasterSlide", (long)2L);
	   addConstant("MasterSlideLayout", (long)3L);
	   addConstant("MasterNotesLayout", (long)4L);
	   addConstant("NotesTitleOrBodyLayout", (long)5L);
	   addConstant("HandoutLayout", (long)6L);
	   addConstant("OnlyTitlePlaceholder", (long)7L);
	   addConstant("TitleAndTwoColumns", (long)8L);
	   addConstant("TitleAndTwoRows", (long)9L);
	   addConstant("TwoColumnsRightColumnHasTwoRows", (long)10L);
	   addConstant("TwoColumnsLeftColumnHasTwoRows", (long)11L);
	   addConstant("TwoRowsBottomRowHasTwoColumns", (long)12L);
	   addConstant("TwoRowsTopRowHasTwoColumns", (long)13L);
	   addConstant("FourObjects", (long)14L);
	   addConstant("BigObject", (long)15L);
	   addConstant("BlankSlide", (long)16L);
	   addConstant("VerticalTitleOnTheRightBodyOnTheLeft", (long)17L);
	   addConstant("VerticalTitleOnTheRightBodyOnTheLeftSplitIntoTwoRows", (long)18L);
	}
}
