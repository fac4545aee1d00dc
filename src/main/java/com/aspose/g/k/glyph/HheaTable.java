/*
 * Holds the hhea fields, read and written in the same order. HmtxTable reads metricCount
 * advance/bearing pairs, so hhea must be read before hmtx.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The horizontal header (hhea).
 */
public class HheaTable extends com.aspose.g.k.e.u
{
	public long version = 0x00010000L;
	public short ascender;
	public short descender;
	public short lineGap;
	public int advanceWidthMax;
	public short minLeftSideBearing;
	public short minRightSideBearing;
	public short xMaxExtent;
	/**
	 * A rise of 1 with a run of 0 gives an upright caret, the default for a built font.
	 */
	public short caretSlopeRise = 1;
	public short caretSlopeRun;
	public short caretOffset;
	public short metricDataFormat;
	/** The number of advance/bearing pairs in hmtx (numberOfHMetrics). */
	public int metricCount;

	public HheaTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public HheaTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "hhea";
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a r)
	{
		version = r.l();
		ascender = r.i();
		descender = r.i();
		lineGap = r.i();
		advanceWidthMax = r.k();
		minLeftSideBearing = r.i();
		minRightSideBearing = r.i();
		xMaxExtent = r.i();
		caretSlopeRise = r.i();
		caretSlopeRun = r.i();
		caretOffset = r.i();
		// Four reserved 16-bit fields are skipped when read and written back as zeros.
		for (int i = 0; i < 4; i++)
			r.i();
		metricDataFormat = r.i();
		// This is the last field; the part of hmtx after this many pairs holds bearings alone.
		metricCount = r.k();
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b w)
	{
		w.a(version);
		w.a(ascender);
		w.a(descender);
		w.a(lineGap);
		w.a(advanceWidthMax);
		w.a(minLeftSideBearing);
		w.a(minRightSideBearing);
		w.a(xMaxExtent);
		w.a(caretSlopeRise);
		w.a(caretSlopeRun);
		w.a(caretOffset);
		for (int i = 0; i < 4; i++)
			w.a((short) 0);
		w.a(metricDataFormat);
		w.a(metricCount);
	}
}
