/*
 * Maps characters to glyph keys through the font's cmap table, which is read fresh on each call,
 * and adds character-to-glyph mappings to that table.
 */
package com.aspose.font.convert;

import com.aspose.g.GlyphId;
import com.aspose.g.GlyphKey;
import com.aspose.g.GlyphSource;

/**
 * A TrueType font's characters to glyphs, through its cmap.
 */
class GlyphAccessor implements GlyphSource
{
	private final TrueTypeFont font;

	GlyphAccessor(TrueTypeFont font)
	{
		this.font = font;
	}

	@Override
	public GlyphKey getGlyphKey(char c)
	{
		if (font.getTables().cmap == null)
			return null;
		int index = font.getTables().cmap.getGlyphIndex(c);
		// A missing cmap or a negative index gives null, not a glyph id.
		return index < 0 ? null : new GlyphId(index);
	}

	@Override
	public void a(int glyphIndex, char c)
	{
		font.getTables().cmap.map(c, glyphIndex);
	}
}
