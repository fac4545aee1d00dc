package com.aspose.g.k.c;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.i.d;
import com.aspose.g.i.e;
import com.aspose.g.k.glyph.TableDirectory;

/**
 * The bytes a TrueType font's tables are read from, shared by its tables.
 */
public class FontSource
{
	/** The source whose glyph data may be copied as it stands (the font a subset is made from). */
	public FontSource baseSource;
	/** The font being read. */
	public final TrueTypeFont c;
	private final d entry;
	private final TableDirectory tables;

	public FontSource(d entry, TrueTypeFont font, TableDirectory tables)
	{
		this.entry = entry;
		this.c = font;
		this.tables = tables;
	}

	/** The font's bytes. */
	public e a()
	{
		return entry != null ? entry.c : new com.aspose.g.i.a(new byte[0]);
	}

	/** The bytes a glyph is read from: the whole font, where the glyf table is reached through loca. */
	public e a(int glyphIndex)
	{
		return a();
	}

	private com.aspose.font.type1.hinting.FontSource hinting;

	/**
	 * The font's programs and control values as the instruction interpreter takes them, in font
	 * units (one pixel a unit).
	 */
	public com.aspose.font.type1.hinting.FontSource getHintingSource()
	{
		if (hinting == null)
		{
			TableDirectory t = tables != null ? tables : c.getTables();
			byte[] fpgm = t.fpgm != null ? t.fpgm.data : null;
			short[] cvt = new short[0];
			if (t.cvt != null && t.cvt.data != null)
			{
				cvt = new short[t.cvt.data.length / 2];
				for (int i = 0; i < cvt.length; i++)
					cvt[i] = (short) (((t.cvt.data[2 * i] & 0xFF) << 8) | (t.cvt.data[2 * i + 1] & 0xFF));
			}
			hinting = new com.aspose.font.type1.hinting.FontSource(fpgm == null ? new byte[0] : fpgm, cvt,
					t.head != null ? t.head.unitsPerEm : 1000);
			if (t.maxp != null)
				hinting.tables.maxp.maxStackElements = t.maxp.maxStackElements;
		}
		return hinting;
	}
}
