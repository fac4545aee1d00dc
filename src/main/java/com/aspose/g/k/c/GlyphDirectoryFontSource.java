package com.aspose.g.k.c;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.glyph.TableDirectory;

/**
 * The bytes of a font whose glyph data stands in a glyph directory: the tables come from the font's
 * data, each glyph's glyf data from the directory.
 */
public class GlyphDirectoryFontSource extends FontSource
{
	private final com.aspose.g.k.AssembledFont font;

	public GlyphDirectoryFontSource(com.aspose.g.k.AssembledFont font, TrueTypeFont result, TableDirectory tables)
	{
		super(font.d()[0], result, tables);
		this.font = font;
	}

	/** The glyf data of a glyph, or null when the directory has none. */
	@Override
	public com.aspose.g.i.e a(int glyphIndex)
	{
		com.aspose.g.k.AssembledFont.GlyphData glyph = (com.aspose.g.k.AssembledFont.GlyphData) font.e().get_Item(glyphIndex);
		return glyph == null || glyph.data == null ? null : new com.aspose.g.i.a(glyph.data);
	}
}
