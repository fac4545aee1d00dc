package com.aspose.font.convert;

import com.aspose.g.GlyphId;
import com.aspose.g.GlyphKey;
import com.aspose.g.GlyphNameKey;
import com.aspose.g.MetricsSource;
import com.aspose.g.k.glyph.HmtxTable;
import com.aspose.g.k.glyph.TableDirectory;

/**
 * A TrueType font's metrics, from head and hmtx.
 */
class GlyphSet extends MetricsSource
{
	private final TableDirectory tables;

	GlyphSet(TableDirectory tables)
	{
		this.tables = tables;
		// Ascent and descent as hhea gives them; the cap height from OS/2 (version 2 on), else the ascent.
		if (tables.hhea != null)
		{
			ascent = tables.hhea.ascender;
			descent = tables.hhea.descender;
		}
		else if (tables.os2 != null)
		{
			ascent = tables.os2.typoAscender;
			descent = tables.os2.typoDescender;
		}
		capHeight = tables.os2 != null && tables.os2.version >= 2 && tables.os2.capHeight != 0 ? tables.os2.capHeight : ascent;
	}

	/** The advance of a glyph; glyphs after the last advance/bearing pair take its advance. */
	@Override
	public double getAdvanceWidth(GlyphKey glyph)
	{
		int index = -1;
		if (glyph instanceof GlyphId)
			index = ((GlyphId) glyph).getIndex();
		else if (glyph instanceof GlyphNameKey && tables.post != null)
			index = tables.post.getGlyphIndex(((GlyphNameKey) glyph).getName());
		HmtxTable.HmtxWriter metrics = tables.hmtx.getWriter();
		int count = metrics.a.size();
		if (index < 0 || count == 0)
			return 0;
		return metrics.a(Math.min(index, count - 1)).a;
	}

	@Override
	public int getUnitsPerEm()
	{
		return tables.head.unitsPerEm;
	}
}
