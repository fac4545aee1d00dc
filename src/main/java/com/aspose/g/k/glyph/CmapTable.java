/*
 * Reads one cmap subtable into a map from character code to glyph, sorted by code, and writes that
 * map back as new subtables. readTable ranks the encoding records, seeks to the best one and
 * decodes format 0, 4, 6 or 12; any other format leaves the map empty. writeTable packs the map
 * into runs of consecutive codes with consecutive glyphs. Those runs become format 4 segments and,
 * when a code lies past 0xFFFF, format 12 groups as well.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

import java.util.Map;
import java.util.TreeMap;

/**
 * The character to glyph map (cmap). The Unicode subtable is read (Windows full or BMP, then Unicode
 * platform, then Windows symbol, then Macintosh Roman); a font built in memory writes a Windows BMP
 * subtable (format 4), with a full-range one (format 12) when a character lies past the BMP.
 */
public class CmapTable extends com.aspose.g.k.e.u
{
	/**
	 * Kept sorted by code, so the writer meets codes in rising order and can grow each run from
	 * the last one.
	 */
	private final TreeMap<Integer, Integer> map = new TreeMap<Integer, Integer>();

	public CmapTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public CmapTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "cmap";
	}

	/** Maps a character code to a glyph. */
	public void map(int code, int glyphIndex)
	{
		map.put(code, glyphIndex);
	}

	/** The glyph of a character code, or -1 when the code is not mapped. */
	public int getGlyphIndex(int code)
	{
		Integer g = map.get(code);
		return g == null ? -1 : g;
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a r)
	{
		r.k(); // version
		int n = r.k();
		long best = -1;
		int bestRank = 99;
		for (int i = 0; i < n; i++)
		{
			int platform = r.k();
			int encoding = r.k();
			long offset = r.l();
			// The lowest rank wins, and among equal ranks the first record is kept. Unlisted
			// platforms rank 99 and are never chosen, so best stays -1 and the map stays empty.
			int rank = platform == 3 && encoding == 10 ? 0 : platform == 3 && encoding == 1 ? 1
					: platform == 0 ? 2 : platform == 3 && encoding == 0 ? 3 : platform == 1 && encoding == 0 ? 4 : 99;
			if (rank < bestRank)
			{
				bestRank = rank;
				best = offset;
			}
		}
		if (best < 0)
			return;
		// Subtable offsets count from the start of the cmap table, so the table's own offset J is
		// added.
		r.a(J + best);
		int format = r.k();
		switch (format)
		{
			// Length and language are skipped, then one byte glyph follows for each code from 0 to
			// 255; glyph 0 is not stored.
			case 0:
				r.k();
				r.k();
				for (int c = 0; c < 256; c++)
				{
					int g = r.j() & 0xFF;
					if (g != 0)
						map.put(c, g);
				}
				break;
			case 4:
			{
				r.k();
				r.k();
				// segCountX2 is twice the segment count; the searchRange, entrySelector and
				// rangeShift fields after it are skipped.
				int segs = r.k() / 2;
				r.k();
				r.k();
				r.k();
				int[] end = new int[segs], start = new int[segs], delta = new int[segs], rangeOffset = new int[segs];
				for (int i = 0; i < segs; i++) end[i] = r.k();
				r.k();
				for (int i = 0; i < segs; i++) start[i] = r.k();
				for (int i = 0; i < segs; i++) delta[i] = r.i();
				// The current position is the start of the idRangeOffset array, and each of its
				// values counts from that entry's own address.
				long rangeBase = r.a();
				for (int i = 0; i < segs; i++) rangeOffset[i] = r.k();
				for (int i = 0; i < segs; i++)
				{
					// The 0xFFFF code that ends the last segment is never mapped. Without a range
					// offset, c = 0x41 and delta = -29 give (65 - 29) & 0xFFFF = 36.
					for (int c = start[i]; c <= end[i] && c != 0xFFFF; c++)
					{
						int g;
						if (rangeOffset[i] == 0)
							g = (c + delta[i]) & 0xFFFF;
						else
						{
							// Entry i sits at rangeBase + 2i, its value counts from there, and
							// each code after start moves two more bytes. Seeking here is harmless
							// because the loops only read arrays filled above.
							r.a(rangeBase + 2L * i + rangeOffset[i] + 2L * (c - start[i]));
							g = r.k();
							if (g != 0)
								g = (g + delta[i]) & 0xFFFF;
						}
						if (g != 0)
							map.put(c, g);
					}
				}
				break;
			}
			case 6:
			{
				r.k();
				r.k();
				int first = r.k();
				int count = r.k();
				for (int i = 0; i < count; i++)
				{
					int g = r.k();
					if (g != 0)
						map.put(first + i, g);
				}
				break;
			}
			// This format has a 16-bit reserved field, 32-bit length and language, then groups of
			// start code, end code and start glyph; unlike the other formats, glyph 0 is stored.
			case 12:
			{
				r.k();
				r.l();
				r.l();
				long groups = r.l();
				for (long i = 0; i < groups; i++)
				{
					long s = r.l(), e = r.l(), g = r.l();
					for (long c = s; c <= e; c++)
						map.put((int) c, (int) (g + c - s));
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b w)
	{
		// runs of codes whose glyphs follow them one by one
		java.util.List<int[]> bmp = new java.util.ArrayList<int[]>();
		java.util.List<int[]> all = new java.util.ArrayList<int[]>();
		for (Map.Entry<Integer, Integer> e : map.entrySet())
		{
			int c = e.getKey(), g = e.getValue();
			// A BMP code is added to both lists, and a code past 0xFFFF only to the full list. A
			// run {first, last, glyph} grows when the code follows last and its glyph follows on:
			// 0x41→36, 0x42→37, 0x44→39 give {0x41, 0x42, 36} and {0x44, 0x44, 39}.
			for (java.util.List<int[]> runs : c <= 0xFFFF ? java.util.Arrays.asList(bmp, all) : java.util.Arrays.asList(all))
			{
				int[] last = runs.isEmpty() ? null : runs.get(runs.size() - 1);
				if (last != null && last[1] == c - 1 && last[2] + (c - last[0]) == g)
					last[1] = c;
				else
					runs.add(new int[] { c, c, g });
			}
		}
		// Format 4 must end with a segment at 0xFFFF. Its delta cast to short is 1, so it maps to
		// (0xFFFF + 1) & 0xFFFF = 0.
		if (bmp.isEmpty() || bmp.get(bmp.size() - 1)[1] != 0xFFFF)
			bmp.add(new int[] { 0xFFFF, 0xFFFF, 0 });
		// The full runs are built either way, but they are written only when the largest key lies
		// past 0xFFFF.
		boolean full = !map.isEmpty() && map.lastKey() > 0xFFFF;
		int segs = bmp.size();
		// That is 14 header bytes, the 2-byte pad after the end codes, and 2 bytes per segment in
		// each of the four arrays.
		int len4 = 16 + 8 * segs;
		w.a(0);
		w.a(full ? 2 : 1);
		w.a(3);
		w.a(1);
		// The header is 4 bytes plus 8 per encoding record, so format 4 starts at 12 with one
		// record and at 20 with two; format 12 follows it.
		w.a((long) (full ? 20 : 12));
		if (full)
		{
			w.a(3);
			w.a(10);
			w.a((long) (20 + len4));
		}
		// format 4
		w.a(4);
		w.a(len4);
		w.a(0);
		w.a(segs * 2);
		// searchRange is twice the largest power of two not above the segment count, entrySelector
		// is its log2, and rangeShift is the rest. For example, 5 segments give 8, 2 and 2.
		int pow = Integer.highestOneBit(segs);
		w.a(pow * 2);
		w.a(Integer.numberOfTrailingZeros(pow));
		w.a(segs * 2 - pow * 2);
		for (int[] s : bmp) w.a(s[1]);
		w.a(0);
		for (int[] s : bmp) w.a(s[0]);
		// Each delta is start glyph minus start code, cut to 16 bits because readers add it modulo
		// 65536; every idRangeOffset is 0.
		for (int[] s : bmp) w.a((short) (s[2] - s[0]));
		for (int i = 0; i < segs; i++) w.a(0);
		if (full)
		{
			w.a(12);
			w.a(0);
			w.a((long) (16 + 12 * all.size()));
			w.a(0L);
			w.a((long) all.size());
			for (int[] s : all)
			{
				w.a((long) s[0]);
				w.a((long) s[1]);
				w.a((long) s[2]);
			}
		}
	}
}
