/*
 * Registers twelve theme color names, numbered 0 to 11, with the SimpleEnum base: the dark and
 * light pairs first, then six accents, then the two hyperlink entries.
 */
package com.aspose.slides;

final class ThemeColorKind extends com.aspose.ms.System.Enum.SimpleEnum
{
	ThemeColorKind(Class gType, Class fType)
	{
		super(gType, fType);

		addConstant("Dark1", 0L);
		addConstant("Light1", 1L);
		addConstant("Dark2", 2L);
		addConstant("Light2", 3L);
		addConstant("Accent1", 4L);
		addConstant("Accent2", 5L);
		addConstant("Accent3", 6L);
		addConstant("Accent4", 7L);
		addConstant("Accent5", 8L);
		addConstant("Accent6", 9L);
		addConstant("Hyperlink", 10L);
		addConstant("FollowedHyperlink", 11L);
	}
}
