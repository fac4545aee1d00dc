package com.aspose.slides.pbdb106a0.brushes;

/**
 * Text comparison of the value formatters: whether a part of one text equals a part of another.
 */
final class PointPairHolder
{
	private PointPairHolder()
	{
	}

	public static boolean regionMatches(String text, int index, String other, int otherIndex, int length)
	{
		return text.regionMatches(index, other, otherIndex, length);
	}
}
