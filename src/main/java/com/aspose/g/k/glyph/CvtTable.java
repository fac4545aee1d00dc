/*
 * Gives the control value table its four-byte tag, ending in a space; reading and writing its
 * bytes are left to RawTable.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The control value table.
 */
public class CvtTable extends RawTable
{
	public CvtTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public CvtTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "cvt ";
	}
}
