package com.aspose.slides;

final class AutoLayoutMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	AutoLayoutMap(Class nameClass, Class codeClass)
	{
	   super(nameClass, codeClass);
	   // Custom is the only negative code. It sits at -1, below the 0 to 34 run, so a check that
	   // accepts only non-negative codes would reject it.
	   addConstant("Custom", (long)-1L);
	   addConstant("Title", (long)0L);
	   addConstant("Text", (long)1L);
	   addConstant("TwoColumnText", (long)2L);
	   addConstant("Table", (long)3L);
	   addConstant("TextAndChart", (long)4L);
	   addConstant("ChartAndText", (long)5L);
	   addConstant("Diagram", (long)6L);
	   addConstant("Chart", (long)7L);
	   addConstant("TextAndClipArt", (long)8L);
	   addConstant("ClipArtAndText", (long)9L);
	   addConstant("TitleOnly", (long)10L);
	   addConstant("Blank", (long)11L);
	   addConstant("TextAndObject", (long)12L);
	   addConstant("ObjectAndText", (long)13L);
	   addConstant("Object", (long)14L);
	   addConstant("TitleAndObject", (long)15L);
	   addConstant("TextAndMedia", (long)16L);
	   addConstant("MediaAndText", (long)17L);
	   addConstant("ObjectOverText", (long)18L);
	   addConstant("TextOverObject", (long)19L);
	   addConstant("TextAndTwoObjects", (long)20L);
	   addConstant("TwoObjectsAndText", (long)21L);
	   addConstant("TwoObjectsOverText", (long)22L);
	   // FourObjects is 23 here but 14 in PresentationLayoutMap. The maps are separate code
	   // spaces, so a code from one must never be looked up in the other.
	   addConstant("FourObjects", (long)23L);
	   addConstant("VerticalText", (long)24L);
	   addConstant("ClipArtAndVerticalText", (long)25L);
	   addConstant("VerticalTitleAndText", (long)26L);
	   addConstant("VerticalTitleAndTextOverChart", (long)27L);
	   addConstant("TwoObjects", (long)28L);
	   addConstant("ObjectAndTwoObject", (long)29L);
	   addConstant("TwoObjectsAndObject", (long)30L);
	   addConstant("SectionHeader", (long)31L);
	   addConstant("TwoTextAndTwoObjects", (long)32L);
	   addConstant("TitleObjectAndCaption", (long)33L);
	   addConstant("PictureAndCaption", (long)34L);
	}
}
