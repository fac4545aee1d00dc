package com.aspose.slides;

final class TransitionEffectMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	TransitionEffectMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes are not sequential. The hundreds group a family, such as Cover in the 400s and Wipe
	   // in the 1000s, and the low digits pick a direction. None is 2, while Cut and
	   // CutThroughBlack take 0 and 1.
	   addConstant("None", (long)2L);
	   addConstant("BlindsVertical", (long)200L);
	   addConstant("BlindsHorizontal", (long)201L);
	   // Listing order does not follow numeric order. BoxIn 1101 comes before BoxOut 1100, so
	   // nothing may assume the entries are sorted by code.
	   addConstant("BoxIn", (long)1101L);
	   addConstant("BoxOut", (long)1100L);
	   addConstant("CheckerboardAcross", (long)300L);
	   addConstant("CheckerboardDown", (long)301L);
	   addConstant("CombHorizontal", (long)2100L);
	   addConstant("CombVertical", (long)2101L);
	   addConstant("CoverLeft", (long)400L);
	   addConstant("CoverUp", (long)401L);
	   addConstant("CoverRight", (long)402L);
	   addConstant("CoverDown", (long)403L);
	   addConstant("CoverLeftUp", (long)404L);
	   addConstant("CoverRightUp", (long)405L);
	   addConstant("CoverLeftDown", (long)406L);
	   addConstant("CoverRightDown", (long)407L);
	   addConstant("Cut", (long)0L);
	   addConstant("CutThroughBlack", (long)1L);
	   addConstant("Dissolve", (long)500L);
	   addConstant("FadeSmoothly", (long)2300L);
	   addConstant("Fade", (long)600L);
	   addConstant("Newsflash", (long)2200L);
	   addConstant("PushDown", (long)2003L);
	   addConstant("PushLeft", (long)2000L);
	   addConstant("PushRight", (long)2002L);
	   addConstant("PushUp", (long)2001L);
	   addConstant("RandomBarsHorizontal", (long)800L);
	   addConstant("RandomBarsVertical", (long)801L);
	   addConstant("CircleOut", (long)2700L);
	   addConstant("DiamondOut", (long)1700L);
	   addConstant("PlusOut", (long)1800L);
	   addConstant("SplitHorizontalIn", (long)1301L);
	   addConstant("SplitHorizontalOut", (long)1300L);
	   addConstant("SplitVerticalIn", (long)1303L);
	   addConstant("SplitVerticalOut", (long)1302L);
	   addConstant("StripsLeftDown", (long)906L);
	   addConstant("StripsLeftUp", (long)904L);
	   addConstant("StripsRightDown", (long)907L);
	   addConstant("StripsRightUp", (long)905L);
	   addConstant("UncoverDown", (long)703L);
	   addConstant("UncoverLeft", (long)700L);
	   addConstant("UncoverLeftDown", (long)706L);
	   addConstant("UncoverLeftUp", (long)704L);
	   addConstant("UncoverRight", (long)702L);
	   addConstant("UncoverRightDown", (long)707L);
	   addConstant("UncoverRightUp", (long)705L);
	   addConstant("UncoverUp", (long)701L);
	   addConstant("Wedge", (long)1900L);
	   addConstant("Wheel1Spoke", (long)2601L);
	   addConstant("Wheel2Spokes", (long)2602L);
	   addConstant("Wheel3Spokes", (long)2603L);
	   addConstant("Wheel4Spokes", (long)2604L);
	   // The last two digits of the Wheel codes give the spoke count, so 2603 is three spokes and
	   // 2608 is eight.
	   addConstant("Wheel8Spokes", (long)2608L);
	   addConstant("WipeDown", (long)1003L);
	   addConstant("WipeLeft", (long)1000L);
	   addConstant("WipeRight", (long)1002L);
	   addConstant("WipeUp", (long)1001L);
	   addConstant("Random", (long)101L);
	}
}
