/*
 * Gives the CFF outline table its tag, padded with a trailing space to four bytes; reading,
 * holding and writing its bytes are left to RawTable.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The CFF outlines of an OpenType font.
 */
public class CffTable extends RawTable
{
	public CffTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public CffTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "CFF ";
	}
}
