package com.aspose.slides.util.brushes;

/**
 * Hash codes of the values that make up a pattern or a crop.
 */
public final class PatternSource
{
	private PatternSource()
	{
	}

	public static int hashOf(double value)
	{
		return Double.hashCode(value);
	}
}
