/*
 * Maps slide transition names to long codes on a SimpleEnum base. Codes are grouped by the hundred
 * for each effect family and are not added in numeric order, so the declaration order says nothing
 * about a name's code.
 */
package com.aspose.slides;

final class TransitionEffectMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	TransitionEffectMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Only None, Cut, CutThroughBlack and Random sit below 200, at 2, 0, 1 and 101.
	   addConstant("None", 2L);
	   addConstant("BlindsVertical", 200L);
	   addConstant("BlindsHorizontal", 201L);
	   addConstant("BoxIn", 1101L);
	   addConstant("BoxOut", 1100L);
	   addConstant("CheckerboardAcross", 300L);
	   addConstant("CheckerboardDown", 301L);
	   addConstant("CombHorizontal", 2100L);
	   addConstant("CombVertical", 2101L);
	   // Directional families share their last digit: Left 0, Up 1, Right 2, Down 3, LeftUp 4,
	   // RightUp 5, LeftDown 6, RightDown 7. So UncoverRightDown is 700 + 7 = 707 and PushDown is
	   // 2000 + 3 = 2003.
	   addConstant("CoverLeft", 400L);
	   addConstant("CoverUp", 401L);
	   addConstant("CoverRight", 402L);
	   addConstant("CoverDown", 403L);
	   addConstant("CoverLeftUp", 404L);
	   addConstant("CoverRightUp", 405L);
	   addConstant("CoverLeftDown", 406L);
	   addConstant("CoverRightDown", 407L);
	   addConstant("Cut", 0L);
	   addConstant("CutThroughBlack", 1L);
	   addConstant("Dissolve", 500L);
	   addConstant("FadeSmoothly", 2300L);
	   addConstant("Fade", 600L);
	   addConstant("Newsflash", 2200L);
	   addConstant("PushDown", 2003L);
	   addConstant("PushLeft", 2000L);
	   addConstant("PushRight", 2002L);
	   addConstant("PushUp", 2001L);
	   addConstant("RandomBarsHorizontal", 800L);
	   addConstant("RandomBarsVertical", 801L);
	   addConstant("CircleOut", 2700L);
	   addConstant("DiamondOut", 1700L);
	   addConstant("PlusOut", 1800L);
	   addConstant("SplitHorizontalIn", 1301L);
	   addConstant("SplitHorizontalOut", 1300L);
	   addConstant("SplitVerticalIn", 1303L);
	   addConstant("SplitVerticalOut", 1302L);
	   addConstant("StripsLeftDown", 906L);
	   addConstant("StripsLeftUp", 904L);
	   addConstant("StripsRightDown", 907L);
	   addConstant("StripsRightUp", 905L);
	   addConstant("UncoverDown", 703L);
	   addConstant("UncoverLeft", 700L);
	   addConstant("UncoverLeftDown", 706L);
	   addConstant("UncoverLeftUp", 704L);
	   addConstant("UncoverRight", 702L);
	   addConstant("UncoverRightDown", 707L);
	   addConstant("UncoverRightUp", 705L);
	   addConstant("UncoverUp", 701L);
	   addConstant("Wedge", 1900L);
	   // Wheel codes add the spoke count to 2600, so Wheel8Spokes is 2608 and 2605 to 2607 are not
	   // assigned.
	   addConstant("Wheel1Spoke", 2601L);
	   addConstant("Wheel2Spokes", 2602L);
	   addConstant("Wheel3Spokes", 2603L);
	   addConstant("Wheel4Spokes", 2604L);
	   addConstant("Wheel8Spokes", 2608L);
	   addConstant("WipeDown", 1003L);
	   addConstant("WipeLeft", 1000L);
	   addConstant("WipeRight", 1002L);
	   addConstant("WipeUp", 1001L);
	   addConstant("Random", 101L);
	}
}
