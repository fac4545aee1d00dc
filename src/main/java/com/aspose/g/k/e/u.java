package com.aspose.g.k.e;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;
import com.aspose.g.k.glyph.TableDirectory;
import com.aspose.ms.System.d.m;

/**
 * Base of a TrueType font's tables: where the table stands in its font file, and its bytes for
 * writing the font.
 */
public abstract class u
{
	/** The font's tables. */
	public TableDirectory H;
	/** The bytes the table is read from. */
	public FontSource I;
	/** The table's offset in the font file. */
	public long J;
	/** The table's length in the font file. */
	public long length;
	public long checkSum;
	/** Set when the table is held in memory (built, or changed after it was read): it is written from its fields. */
	public boolean G;

	/** A new table of a font built in memory. */
	protected u(TableDirectory tables, TrueTypeFont font)
	{
		this.H = tables;
		this.I = new FontSource(null, font, tables);
		this.G = true;
	}

	/** A table of a font file. */
	protected u(FontSource source, long offset, long length, long checkSum)
	{
		this.I = source;
		this.J = offset;
		this.length = length;
		this.checkSum = checkSum;
	}

	/** The table's tag. */
	public abstract String getTag();

	/** Reads the table from its place in the file. */
	public void a(com.aspose.g.k.c.b.a reader)
	{
		reader.a(J);
		readTable(reader);
	}

	/** Reads the table's fields; the reader stands at the table's start. Tables read on demand read nothing here. */
	protected void readTable(com.aspose.g.k.c.b.a reader)
	{
	}

	/** Writes the table's fields. Tables that build their bytes themselves write nothing here. */
	protected void writeTable(com.aspose.g.k.c.b.b writer)
	{
	}

	/**
	 * The table's bytes: as they stand in the file, or written from the fields when the table is held
	 * in memory. nextStartOffset gives where the table starts in the file being written and is moved to
	 * where the next one starts (4-byte aligned); stopReadOffset is set to the table's length.
	 */
	public void readData(byte[][] out, long[] nextStartOffset, long[] stopReadOffset)
	{
		if (!G)
		{
			com.aspose.g.k.c.b.a reader = new com.aspose.g.k.c.b.a(I.a());
			try
			{
				reader.a(J);
				out[0] = reader.a((int) length);
			}
			finally
			{
				reader.dispose();
			}
			stopReadOffset[0] = out[0].length;
			nextStartOffset[0] += (out[0].length + 3) & ~3;
		}
		else
		{
			m ms = new m();
			try
			{
				com.aspose.g.k.c.b.b writer = new com.aspose.g.k.c.b.b(ms, true);
				try
				{
					writeTable(writer);
					a(writer, ms, out, nextStartOffset, stopReadOffset);
				}
				finally
				{
					writer.dispose();
				}
			}
			finally
			{
				ms.dispose();
			}
		}
	}

	/** Takes what the writer wrote as the table's bytes. */
	protected void a(com.aspose.g.k.c.b.b writer, m ms, byte[][] out, long[] nextStartOffset, long[] stopReadOffset)
	{
		out[0] = ms.b();
		stopReadOffset[0] = out[0].length;
		nextStartOffset[0] += (out[0].length + 3) & ~3;
	}
}
