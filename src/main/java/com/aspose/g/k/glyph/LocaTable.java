/*
 * Keeps the glyph offsets as a list of longs, one per glyph plus an end entry. Reading uses
 * numGlyphs from maxp and indexToLocFormat from head, so both must be read first; writing uses the
 * same format flag.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The index to location (loca): where each glyph's data starts in glyf, and where the last one ends.
 */
public class LocaTable extends com.aspose.g.k.e.u
{
	private final Offsets offsets = new Offsets();

	public LocaTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public LocaTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "loca";
	}

	public Offsets getOffsets()
	{
		return offsets;
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a r)
	{
		// numGlyphs is taken as unsigned, and the count is capped by the table length: 3 glyphs in
		// short format with length 6 give min(4, 3) = 3 entries.
		int count = (H.maxp.numGlyphs & 0xFFFF) + 1;
		boolean words = H.head.indexToLocFormat == 0;
		count = (int) Math.min(count, length / (words ? 2 : 4));
		for (int i = 0; i < count; i++)
			offsets.add(words ? 2L * r.k() : r.l());
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b w)
	{
		// The short format stores offset / 2 in 16 bits, so reading doubles each value and writing
		// halves it.
		boolean words = H.head.indexToLocFormat == 0;
		for (int i = 0; i < offsets.items.getCount(); i++)
		{
			if (words)
				w.a((int) (offsets.get(i) / 2));
			else
				w.a(offsets.get(i));
		}
	}

	/** The offsets. */
	public static class Offsets
	{
		public final Items items = new Items();

		public long get(int index)
		{
			return items.values.get(index);
		}

		public void add(long offset)
		{
			items.values.add(offset);
		}

		public void append(long offset)
		{
			add(offset);
		}
	}

	public static class Items
	{
		final java.util.ArrayList<Long> values = new java.util.ArrayList<Long>();

		public int getCount()
		{
			return values.size();
		}
	}
}
