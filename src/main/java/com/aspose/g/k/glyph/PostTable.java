/*
 * Reads the post table's header and, for formats 1 and 2, builds an array from glyph index to name
 * that getGlyphIndex searches. Format 2 names come either from the standard Macintosh list or from
 * length-prefixed strings after the index array. writeTable always emits a format 3 header with no
 * names, whatever format was read.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;
import org.apache.fontbox.ttf.WGL4Names;

import java.util.ArrayList;
import java.util.List;

/**
 * The PostScript table (post): the glyph names (format 1: the standard Macintosh order, format 2:
 * indexes into it and names of the font's own). A font built in memory writes format 3 (no names).
 */
public class PostTable extends com.aspose.g.k.e.u
{
	public long format = 0x00030000L;
	public long italicAngle;
	public short underlinePosition;
	public short underlineThickness;
	public long isFixedPitch;
	private String[] glyphNames = new String[0];

	public PostTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public PostTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "post";
	}

	/** The glyph of a name (0, .notdef, when no glyph has it). */
	public int getGlyphIndex(String name)
	{
		// Linear search that returns the first index whose name equals the argument. Entries left
		// null never match, and a null name throws NullPointerException.
		for (int i = 0; i < glyphNames.length; i++)
			if (name.equals(glyphNames[i]))
				return i;
		return 0;
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a r)
	{
		format = r.l();
		italicAngle = r.l();
		underlinePosition = r.i();
		underlineThickness = r.i();
		isFixedPitch = r.l();
		// Skips the four memory usage fields, which are not kept.
		for (int i = 0; i < 4; i++)
			r.l();
		if (format == 0x00010000L)
		{
			// Format 1 stores no names in the file, so the whole standard list stands for glyphs 0
			// onward.
			glyphNames = new String[WGL4Names.NUMBER_OF_MAC_GLYPHS];
			for (int i = 0; i < glyphNames.length; i++)
				glyphNames[i] = WGL4Names.MAC_GLYPH_NAMES[i];
		}
		else if (format == 0x00020000L)
		{
			int count = r.k();
			int[] index = new int[count];
			// extra ends as one past the highest index beyond the standard list: with a list of N
			// names, indexes N and N+2 give 3.
			int extra = 0;
			for (int i = 0; i < count; i++)
			{
				index[i] = r.k();
				if (index[i] >= WGL4Names.NUMBER_OF_MAC_GLYPHS)
					extra = Math.max(extra, index[i] - WGL4Names.NUMBER_OF_MAC_GLYPHS + 1);
			}
			List<String> own = new ArrayList<String>();
			// Each own name is a length byte followed by that many bytes. Reading also stops once
			// the position reaches J plus the table length.
			for (int i = 0; i < extra && r.a() < J + length; i++)
				own.add(new String(r.a(r.j() & 0xFF), java.nio.charset.StandardCharsets.ISO_8859_1));
			glyphNames = new String[count];
			for (int i = 0; i < count; i++)
			{
				int k = index[i];
				// An index past the own names that were actually read gives a null name.
				glyphNames[i] = k < WGL4Names.NUMBER_OF_MAC_GLYPHS ? WGL4Names.MAC_GLYPH_NAMES[k]
						: k - WGL4Names.NUMBER_OF_MAC_GLYPHS < own.size() ? own.get(k - WGL4Names.NUMBER_OF_MAC_GLYPHS) : null;
			}
		}
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b w)
	{
		// The format is always written as 3, whatever the format field holds, and the four memory
		// fields are written as zero.
		w.a(0x00030000L);
		w.a(italicAngle);
		w.a(underlinePosition);
		w.a(underlineThickness);
		w.a(isFixedPitch);
		for (int i = 0; i < 4; i++)
			w.a(0L);
	}
}
