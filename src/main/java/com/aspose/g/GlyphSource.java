package com.aspose.g;

/**
 * A font's map from characters to glyphs.
 */
public interface GlyphSource
{
	/** The glyph of a character, or null when the font has none. */
	GlyphKey getGlyphKey(char c);

	/** Maps a character to a glyph. */
	void a(int glyphIndex, char c);
}
