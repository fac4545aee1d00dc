/*
 * Supplies the "prep" tag to RawTable, which keeps the control value program as bytes that are
 * read and written unchanged.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The control value program, run before each glyph's instructions.
 */
public class PrepTable extends RawTable
{
	public PrepTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public PrepTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "prep";
	}
}
