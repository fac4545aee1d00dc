package com.aspose.slides;

final class SmartArtColorStyleMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	SmartArtColorStyleMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // The first eight codes, 0 to 7, are dark and colorful styles not tied to one accent.
	   addConstant("Dark1Outline", (long)0L);
	   addConstant("Dark2Outline", (long)1L);
	   addConstant("DarkFill", (long)2L);
	   addConstant("ColorfulAccentColors", (long)3L);
	   addConstant("ColorfulAccentColors2to3", (long)4L);
	   addConstant("ColorfulAccentColors3to4", (long)5L);
	   addConstant("ColorfulAccentColors4to5", (long)6L);
	   addConstant("ColorfulAccentColors5to6", (long)7L);
	   // From 8 on, each accent takes five codes in a fixed order: outline, fill, gradient range,
	   // gradient loop, transparent gradient range. The code is 8 + 5*(accent-1) + position, so
	   // accent 3 fill is 8 + 10 + 1 = 19.
	   addConstant("ColoredOutlineAccent1", (long)8L);
	   addConstant("ColoredFillAccent1", (long)9L);
	   addConstant("GradientRangeAccent1", (long)10L);
	   addConstant("GradientLoopAccent1", (long)11L);
	   addConstant("TransparentGradientRangeAccent1", (long)12L);
	   addConstant("ColoredOutlineAccent2", (long)13L);
	   addConstant("ColoredFillAccent2", (long)14L);
	   addConstant("GradientRangeAccent2", (long)15L);
	   addConstant("GradientLoopAccent2", (long)16L);
	   addConstant("TransparentGradientRangeAccent2", (long)17L);
	   addConstant("ColoredOutlineAccent3", (long)18L);
	   addConstant("ColoredFillAccent3", (long)19L);
	   addConstant("GradientRangeAccent3", (long)20L);
	   addConstant("GradientLoopAccent3", (long)21L);
	   addConstant("TransparentGradientRangeAccent3", (long)22L);
	   addConstant("ColoredOutlineAccent4", (long)23L);
	   addConstant("ColoredFillAccent4", (long)24L);
	   addConstant("GradientRangeAccent4", (long)25L);
	   addConstant("GradientLoopAccent4", (long)26L);
	   addConstant("TransparentGradientRangeAccent4", (long)27L);
	   addConstant("ColoredOutlineAccent5", (long)28L);
	   addConstant("ColoredFillAccent5", (long)29L);
	   addConstant("GradientRangeAccent5", (long)30L);
	   addConstant("GradientLoopAccent5", (long)31L);
	   addConstant("TransparentGradientRangeAccent5", (long)32L);
	   addConstant("ColoredOutlineAccent6", (long)33L);
	   addConstant("ColoredFillAccent6", (long)34L);
	   addConstant("GradientRangeAccent6", (long)35L);
	   addConstant("GradientLoopAccent6", (long)36L);
	   addConstant("TransparentGradientRangeAccent6", (long)37L);
	}
}
