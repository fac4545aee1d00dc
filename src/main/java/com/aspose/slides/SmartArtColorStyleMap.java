/*
 * Maps SmartArt color style names to long codes 0 to 37 on a SimpleEnum base. Eight general styles
 * come first, then six blocks of five accent styles.
 */
package com.aspose.slides;

final class SmartArtColorStyleMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	SmartArtColorStyleMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Codes 0 to 7 hold the outline, fill and colorful styles that carry no single accent
	   // number.
	   addConstant("Dark1Outline", 0L);
	   addConstant("Dark2Outline", 1L);
	   addConstant("DarkFill", 2L);
	   addConstant("ColorfulAccentColors", 3L);
	   addConstant("ColorfulAccentColors2to3", 4L);
	   addConstant("ColorfulAccentColors3to4", 5L);
	   addConstant("ColorfulAccentColors4to5", 6L);
	   addConstant("ColorfulAccentColors5to6", 7L);
	   // Each accent block has five codes in a fixed order: ColoredOutline, ColoredFill,
	   // GradientRange, GradientLoop, TransparentGradientRange. The code is 8 + 5 × (accent − 1) +
	   // position, so GradientRangeAccent3 is 8 + 10 + 2 = 20 and TransparentGradientRangeAccent6
	   // is 8 + 25 + 4 = 37.
	   addConstant("ColoredOutlineAccent1", 8L);
	   addConstant("ColoredFillAccent1", 9L);
	   addConstant("GradientRangeAccent1", 10L);
	   addConstant("GradientLoopAccent1", 11L);
	   addConstant("TransparentGradientRangeAccent1", 12L);
	   addConstant("ColoredOutlineAccent2", 13L);
	   addConstant("ColoredFillAccent2", 14L);
	   addConstant("GradientRangeAccent2", 15L);
	   addConstant("GradientLoopAccent2", 16L);
	   addConstant("TransparentGradientRangeAccent2", 17L);
	   addConstant("ColoredOutlineAccent3", 18L);
	   addConstant("ColoredFillAccent3", 19L);
	   addConstant("GradientRangeAccent3", 20L);
	   addConstant("GradientLoopAccent3", 21L);
	   addConstant("TransparentGradientRangeAccent3", 22L);
	   addConstant("ColoredOutlineAccent4", 23L);
	   addConstant("ColoredFillAccent4", 24L);
	   addConstant("GradientRangeAccent4", 25L);
	   addConstant("GradientLoopAccent4", 26L);
	   addConstant("TransparentGradientRangeAccent4", 27L);
	   addConstant("ColoredOutlineAccent5", 28L);
	   addConstant("ColoredFillAccent5", 29L);
	   addConstant("GradientRangeAccent5", 30L);
	   addConstant("GradientLoopAccent5", 31L);
	   addConstant("TransparentGradientRangeAccent5", 32L);
	   addConstant("ColoredOutlineAccent6", 33L);
	   addConstant("ColoredFillAccent6", 34L);
	   addConstant("GradientRangeAccent6", 35L);
	   addConstant("GradientLoopAccent6", 36L);
	   addConstant("TransparentGradientRangeAccent6", 37L);
	}
}
