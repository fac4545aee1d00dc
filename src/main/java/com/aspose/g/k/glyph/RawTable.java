package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * A table that is kept as its bytes (programs, control values, kerning, CFF data).
 */
public abstract class RawTable extends com.aspose.g.k.e.u
{
	/** The table's bytes. */
	public byte[] data;

	protected RawTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	protected RawTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	/** Reads the table's bytes from the font file if they are not read yet. */
	public void c()
	{
		if (data == null && !G && I != null)
		{
			com.aspose.g.k.c.b.a reader = new com.aspose.g.k.c.b.a(I.a());
			try
			{
				a(reader);
			}
			finally
			{
				reader.dispose();
			}
		}
	}

	public byte[] getData()
	{
		return data;
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a reader)
	{
		data = reader.a((int) length);
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b writer)
	{
		if (data != null)
			writer.a(data);
	}
}
