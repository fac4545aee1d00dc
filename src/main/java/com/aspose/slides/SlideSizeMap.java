/*
 * Maps slide size names to long codes 0 to 15 on a SimpleEnum base, each code used once.
 */
package com.aspose.slides;

final class SlideSizeMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	SlideSizeMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   addConstant("OnScreen", 0L);
	   addConstant("LetterPaper", 1L);
	   addConstant("A4Paper", 2L);
	   addConstant("Slide35mm", 3L);
	   addConstant("Overhead", 4L);
	   addConstant("Banner", 5L);
	   // Custom sits at 6 inside the run rather than at its end, and the two wide on-screen sizes
	   // take the last codes, 14 and 15.
	   addConstant("Custom", 6L);
	   addConstant("Ledger", 7L);
	   addConstant("A3Paper", 8L);
	   addConstant("B4IsoPaper", 9L);
	   addConstant("B5IsoPaper", 10L);
	   addConstant("B4JisPaper", 11L);
	   addConstant("B5JisPaper", 12L);
	   addConstant("HagakiCard", 13L);
	   addConstant("OnScreen16x9", 14L);
	   addConstant("OnScreen16x10", 15L);
	}
}
