package com.aspose.g.b;

/**
 * The hmtx table of a font being rebuilt: advances and left side bearings by glyph.
 */
public class o extends v
{
	private final int metricCount;

	public o(int numberOfHMetrics, byte[] data)
	{
		super("hmtx", data);
		this.metricCount = numberOfHMetrics;
	}

	/** The advance of a glyph (glyphs past the metric list take the last one). */
	public int a(int glyph)
	{
		if (metricCount == 0)
			return 0;
		int i = 4 * Math.min(glyph, metricCount - 1);
		return i + 1 < e.length ? ((e[i] & 0xFF) << 8) | (e[i + 1] & 0xFF) : 0;
	}

	/** The left side bearing of a glyph. */
	public short b(int glyph)
	{
		int i = glyph < metricCount ? 4 * glyph + 2 : 4 * metricCount + 2 * (glyph - metricCount);
		return i + 1 < e.length ? (short) (((e[i] & 0xFF) << 8) | (e[i + 1] & 0xFF)) : 0;
	}

	/** The largest advance. */
	int c()
	{
		int max = 0;
		for (int g = 0; g < metricCount; g++)
			max = Math.max(max, a(g));
		return max;
	}
}
