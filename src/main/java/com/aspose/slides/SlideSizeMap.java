package com.aspose.slides;

final class SlideSizeMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	SlideSizeMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes run from 0 to 15 without gaps. Custom sits at 6 in the middle, not at the end, and
	   // later sizes follow it.
	   addConstant("OnScreen", (long)0L);
	   addConstant("LetterPaper", (long)1L);
	   addConstant("A4Paper", (long)2L);
	   addConstant("Slide35mm", (long)3L);
	   addConstant("Overhead", (long)4L);
	   addConstant("Banner", (long)5L);
	   addConstant("Custom", (long)6L);
	   addConstant("Ledger", (long)7L);
	   addConstant("A3Paper", (long)8L);
	   addConstant("B4IsoPaper", (long)9L);
	   addConstant("B5IsoPaper", (long)10L);
	   addConstant("B4JisPaper", (long)11L);
	   addConstant("B5JisPaper", (long)12L);
	   addConstant("HagakiCard", (long)13L);
	   addConstant("OnScreen16x9", (long)14L);
	   addConstant("OnScreen16x10", (long)15L);
	}
}
