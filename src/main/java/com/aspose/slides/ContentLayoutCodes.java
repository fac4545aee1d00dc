/*
 * Registers the content layout names with their numbers on a SimpleEnum, one do__2 call per name,
 * all made in the constructor.
 */
package com.aspose.slides;

final class ContentLayoutCodes extends com.aspose.ms.System.Enum.SimpleEnum
{
    ContentLayoutCodes(Class enumType, Class valueType)
    {
        super(enumType, valueType);

        // Custom is the only negative value, -1. It sits apart from the unbroken run 0 to 34, in
        // which each of the other 35 names has its own number.
        do__2("Custom", -1L);
        do__2("Title", 0L);
        do__2("Text", 1L);
        do__2("TwoColumnText", 2L);
        do__2("Table", 3L);
        do__2("TextAndChart", 4L);
        do__2("ChartAndText", 5L);
        do__2("Diagram", 6L);
        do__2("Chart", 7L);
        do__2("TextAndClipArt", 8L);
        do__2("ClipArtAndText", 9L);
        do__2("TitleOnly", 10L);
        do__2("Blank", 11L);
        do__2("TextAndObject", 12L);
        do__2("ObjectAndText", 13L);
        do__2("Object", 14L);
        do__2("TitleAndObject", 15L);
        do__2("TextAndMedia", 16L);
        do__2("MediaAndText", 17L);
        do__2("ObjectOverText", 18L);
        do__2("TextOverObject", 19L);
        do__2("TextAndTwoObjects", 20L);
        do__2("TwoObjectsAndText", 21L);
        do__2("TwoObjectsOverText", 22L);
        do__2("FourObjects", 23L);
        do__2("VerticalText", 24L);
        do__2("ClipArtAndVerticalText", 25L);
        do__2("VerticalTitleAndText", 26L);
        do__2("VerticalTitleAndTextOverChart", 27L);
		do__2("TwoObjects", 28L);
		do__2("ObjectAndTwoObject", 29L);
		do__2("TwoObjectsAndObject", 30L);
		do__2("SectionHeader", 31L);
		do__2("TwoTextAndTwoObjects", 32L);
		do__2("TitleObjectAndCaption", 33L);
		do__2("PictureAndCaption", 34L);
	}
}
