/*
 * Registers sixteen slide placeholder names through addConstant, with the values 0 through 15 in
 * listed order.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Maps names to 0-15. This numbering differs from PlaceholderType2: Title is 0 here and 13 there.
 */
final class SlidePlaceholderType extends Enum.SimpleEnum
{
	/**
	 * The values are contiguous, one per name. Title takes 0, so a zero value maps to Title, and
	 * Picture takes the highest value, 15.
	 */
	SlidePlaceholderType(Class token, Class valueType)
	{
		super(token, valueType);
		addConstant("Title", 0L);
		addConstant("Body", 1L);
		addConstant("CenteredTitle", 2L);
		addConstant("Subtitle", 3L);
		addConstant("DateAndTime", 4L);
		addConstant("SlideNumber", 5L);
		addConstant("Footer", 6L);
		addConstant("Header", 7L);
		addConstant("Object", 8L);
		addConstant("Chart", 9L);
		addConstant("Table", 10L);
		addConstant("ClipArt", 11L);
		addConstant("Diagram", 12L);
		addConstant("Media", 13L);
		addConstant("SlideImage", 14L);
		addConstant("Picture", 15L);
	}
}
