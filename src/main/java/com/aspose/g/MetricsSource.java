package com.aspose.g;

/**
 * A font's metrics, in font units.
 */
public abstract class MetricsSource
{
	/** The ascent above the baseline, the cap height and the descent (negative below the baseline). */
	public int ascent;
	public int capHeight;
	public int descent;

	public abstract double getAdvanceWidth(GlyphKey glyph);

	public abstract int getUnitsPerEm();
}
