/*
 * Builds the name table for the extended transition byte codes: the constructor passes the helper
 * class and the boxed Byte class to SimpleEnum, then records 65 name-value pairs, and
 * ExtendedTransitionEnumHelper's static block creates one instance and registers it with
 * Enum.register.
 */
package com.aspose.slides;

/**
 * Name table for ExtendedTransitionEnumHelper. Names are spelled exactly as the constant fields,
 * "Closec" and "SpiralinLeft" included, and values are widened to long.
 */
final class ExtendedTransitionEnum extends com.aspose.ms.System.Enum.SimpleEnum
{
	/**
	 * Called from ExtendedTransitionEnumHelper's static block with that class and the boxed Byte
	 * class as the two type arguments.
	 */
	ExtendedTransitionEnum(Class selfType, Class byteType)
	{
		super(selfType, byteType);
		// One entry per value from 0 to 64, ascending, with no duplicates. A constant added to the
		// helper needs a matching entry here, or it has no registered name.
		addEntry("None", 0L);
		addEntry("FadeFromLeft", 1L);
		addEntry("FadeFromTop", 2L);
		addEntry("FadeFromRight", 3L);
		addEntry("FadeFromBottom", 4L);
		addEntry("FadeFromUpperleft", 5L);
		addEntry("FadeFromUpperright", 6L);
		addEntry("FadeFromLowerleft", 7L);
		addEntry("FadeFromLowerright", 8L);
		addEntry("MoveFromLeft", 9L);
		addEntry("MoveFromTop", 10L);
		addEntry("MoveFromRight", 11L);
		addEntry("MoveFromBottom", 12L);
		addEntry("MoveFromUpperleft", 13L);
		addEntry("MoveFromUpperright", 14L);
		addEntry("MoveFromLowerleft", 15L);
		addEntry("MoveFromLowerright", 16L);
		addEntry("UncoverToLeft", 17L);
		addEntry("UncoverToTop", 18L);
		addEntry("UncoverToRight", 19L);
		addEntry("UncoverToBottom", 20L);
		addEntry("UncoverToUpperleft", 21L);
		addEntry("UncoverToUpperright", 22L);
		addEntry("UncoverToLowerleft", 23L);
		addEntry("UncoverToLowerright", 24L);
		// FadeToCenter takes 25 and FadeFromCenter takes 26, matching the helper's constants,
		// because entries follow numeric order rather than a naming pattern.
		addEntry("FadeToCenter", 25L);
		addEntry("FadeFromCenter", 26L);
		addEntry("VerticalStripes", 27L);
		addEntry("HorizontalStripes", 28L);
		addEntry("Clockwise", 29L);
		addEntry("Counterclockwise", 30L);
		addEntry("OpenVertical", 31L);
		addEntry("OpenHorizontal", 32L);
		addEntry("CloseVertical", 33L);
		addEntry("CloseHorizontal", 34L);
		addEntry("WavylineFromLeft", 35L);
		addEntry("WavylineFromTop", 36L);
		addEntry("WavylineFromRight", 37L);
		addEntry("WavylineFromBottom", 38L);
		addEntry("SpiralinLeft", 39L);
		addEntry("SpiralinRight", 40L);
		addEntry("SpiraloutLeft", 41L);
		addEntry("SpiraloutRight", 42L);
		// The Roll group starts with Top, while the Fade, Move and Uncover groups start with Left,
		// so a value cannot be inferred from a direction's position within its group.
		addEntry("RollFromTop", 43L);
		addEntry("RollFromLeft", 44L);
		addEntry("RollFromRight", 45L);
		addEntry("RollFromBottom", 46L);
		addEntry("StretchFromLeft", 47L);
		addEntry("StretchFromTop", 48L);
		addEntry("StretchFromRight", 49L);
		addEntry("StretchFromBottom", 50L);
		addEntry("VerticalLines", 51L);
		addEntry("HorizontalLines", 52L);
		addEntry("Dissolve", 53L);
		addEntry("Random", 54L);
		addEntry("VerticalCheckerboard", 55L);
		addEntry("HorizontalCheckerboard", 56L);
		addEntry("InterlockingHorizontalLeft", 57L);
		addEntry("InterlockingHorizontalRight", 58L);
		addEntry("InterlockingVerticalTop", 59L);
		addEntry("InterlockingVerticalBottom", 60L);
		addEntry("FlyAway", 61L);
		addEntry("Open", 62L);
		addEntry("Closec", 63L);
		// Melt holds the highest value, 64, so a new constant would take 65 and its entry would go
		// after this line.
		addEntry("Melt", 64L);
	}
}
