/*
 * Registers 23 slide transition names with consecutive codes, from None at 0 through Zoom at 22,
 * on a SimpleEnum built for the given enum and value types.
 */
package com.aspose.slides;

final class TransitionEnum extends com.aspose.ms.System.Enum.SimpleEnum
{
	TransitionEnum(Class selfType, Class byteType)
	{
		super(selfType, byteType);
		// Codes rise by one per entry with no gaps, so a new name added at the end takes 23.
		addEntry("None", 0L);
		addEntry("Blinds", 1L);
		addEntry("Checker", 2L);
		addEntry("Circle", 3L);
		addEntry("Comb", 4L);
		addEntry("Cover", 5L);
		addEntry("Cut", 6L);
		addEntry("Diamond", 7L);
		addEntry("Dissolve", 8L);
		addEntry("Fade", 9L);
		addEntry("Newsflash", 10L);
		addEntry("Plus", 11L);
		addEntry("Pull", 12L);
		addEntry("Push", 13L);
		addEntry("Random", 14L);
		addEntry("RandomBar", 15L);
		addEntry("SoundAction", 16L);
		addEntry("Split", 17L);
		addEntry("Strips", 18L);
		addEntry("Wedge", 19L);
		addEntry("Wheel", 20L);
		addEntry("Wipe", 21L);
		addEntry("Zoom", 22L);
	}
}
