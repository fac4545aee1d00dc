package com.aspose.g;

/**
 * A font's metrics, in font units.
 */
public interface MetricsSource
{
	double getAdvanceWidth(GlyphKey glyph);

	int getUnitsPerEm();
}
