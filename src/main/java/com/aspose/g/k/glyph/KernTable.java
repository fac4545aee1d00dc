/*
 * Gives the kerning table its tag; no field is parsed, and its bytes are read, kept and written by
 * RawTable.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The kerning table.
 */
public class KernTable extends RawTable
{
	public KernTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public KernTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "kern";
	}
}
