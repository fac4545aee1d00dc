package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The horizontal metrics (hmtx): an advance and a left side bearing for the first hhea.metricCount
 * glyphs, then a bearing alone for each glyph after them.
 */
public class HmtxTable extends com.aspose.g.k.e.u
{
	private final HmtxWriter metrics = new HmtxWriter();
	private short[] leftSideBearings = new short[0];

	public HmtxTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public HmtxTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "hmtx";
	}

	/** The advance/bearing pairs, to read and to add to. */
	public HmtxWriter getWriter()
	{
		return metrics;
	}

	/** The bearings of the glyphs after the pairs. */
	public short[] getLeftSideBearings()
	{
		return leftSideBearings;
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a r)
	{
		int count = H.hhea.metricCount;
		for (int i = 0; i < count; i++)
		{
			int advance = r.k();
			metrics.add(new HmtxMetric(advance, r.i()));
		}
		int rest = Math.max(0, (H.maxp.numGlyphs & 0xFFFF) - count);
		rest = (int) Math.min(rest, (length - 4L * count) / 2);
		leftSideBearings = new short[Math.max(0, rest)];
		for (int i = 0; i < leftSideBearings.length; i++)
			leftSideBearings[i] = r.i();
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b w)
	{
		for (int i = 0; i < metrics.a.size(); i++)
		{
			w.a(metrics.a(i).a);
			w.a(metrics.a(i).b);
		}
		for (short lsb : leftSideBearings)
			w.a(lsb);
	}

	/** One advance/bearing pair. */
	public static class HmtxMetric
	{
		/** The advance width. */
		public int a;
		/** The left side bearing. */
		public short b;

		public HmtxMetric(int advance, short leftSideBearing)
		{
			this.a = advance;
			this.b = leftSideBearing;
		}
	}

	/** The list of pairs. */
	public static class HmtxWriter
	{
		public final com.aspose.ms.System.a.a.l<HmtxMetric> a = new com.aspose.ms.System.a.a.l<HmtxMetric>();

		public HmtxMetric a(int index)
		{
			return a.get_Item(index);
		}

		public void add(HmtxMetric metric)
		{
			a.addItem(metric);
		}
	}
}
