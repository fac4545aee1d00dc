/*
 * Registers the auto-layout names with long codes on a SimpleEnum base, one code per name. The
 * codes run without gaps from -1 to 34 in the order the names are added.
 */
package com.aspose.slides;

final class AutoLayoutMap extends com.aspose.ms.System.Enum.SimpleEnum { 
	AutoLayoutMap(Class nameClass, Class codeClass)
	{
	   // Java runs this base constructor call before any addConstant call, so every constant is
	   // added to an already constructed base.
	   super(nameClass, codeClass);
	   // Custom holds the only negative code, and Title starts the non-negative run at 0, so 35
	   // names cover -1 to 34.
	   addConstant("Custom", -1L);
	   addConstant("Title", 0L);
	   addConstant("Text", 1L);
	   addConstant("TwoColumnText", 2L);
	   addConstant("Table", 3L);
	   addConstant("TextAndChart", 4L);
	   addConstant("ChartAndText", 5L);
	   addConstant("Diagram", 6L);
	   addConstant("Chart", 7L);
	   addConstant("TextAndClipArt", 8L);
	   addConstant("ClipArtAndText", 9L);
	   addConstant("TitleOnly", 10L);
	   addConstant("Blank", 11L);
	   addConstant("TextAndObject", 12L);
	   addConstant("ObjectAndText", 13L);
	   addConstant("Object", 14L);
	   addConstant("TitleAndObject", 15L);
	   addConstant("TextAndMedia", 16L);
	   addConstant("MediaAndText", 17L);
	   addConstant("ObjectOverText", 18L);
	   addConstant("TextOverObject", 19L);
	   addConstant("TextAndTwoObjects", 20L);
	   addConstant("TwoObjectsAndText", 21L);
	   addConstant("TwoObjectsOverText", 22L);
	   addConstant("FourObjects", 23L);
	   addConstant("VerticalText", 24L);
	   addConstant("ClipArtAndVerticalText", 25L);
	   addConstant("VerticalTitleAndText", 26L);
	   addConstant("VerticalTitleAndTextOverChart", 27L);
	   addConstant("TwoObjects", 28L);
	   addConstant("ObjectAndTwoObject", 29L);
	   addConstant("TwoObjectsAndObject", 30L);
	   addConstant("SectionHeader", 31L);
	   addConstant("TwoTextAndTwoObjects", 32L);
	   addConstant("TitleObjectAndCaption", 33L);
	   addConstant("PictureAndCaption", 34L);
	}
}
