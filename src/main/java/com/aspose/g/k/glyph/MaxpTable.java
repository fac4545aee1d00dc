/*
 * Holds the maxp fields, read and written in the same order. The version sets the size: below 1.0
 * only the version and numGlyphs are present, as for CFF outlines. From 1.0 on, thirteen limits
 * for TrueType instructions follow.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The maximum profile (maxp): the number of glyphs and, for TrueType outlines, the sizes the
 * instructions need.
 */
public class MaxpTable extends com.aspose.g.k.e.u
{
	/** 0x00005000 for CFF outlines (numGlyphs only), 0x00010000 for TrueType outlines. */
	public long version = 0x00010000L;
	/**
	 * This is read as an unsigned 16-bit value; LocaTable and HmtxTable mask it with 0xFFFF before
	 * use.
	 */
	public int numGlyphs;
	public int maxPoints;
	public int maxContours;
	public int maxCompositePoints;
	public int maxCompositeContours;
	public int maxZones = 2;
	public int maxTwilightPoints;
	public int maxStorage;
	public int maxFunctionDefs;
	public int maxInstructionDefs;
	public int maxStackElements;
	public int maxSizeOfInstructions;
	public int maxComponentElements;
	public int maxComponentDepth;

	public MaxpTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public MaxpTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "maxp";
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a r)
	{
		version = r.l();
		numGlyphs = r.k();
		// A version below 1.0 ends the table here and leaves the limits at their defaults.
		if (version < 0x00010000L)
			return;
		maxPoints = r.k();
		maxContours = r.k();
		maxCompositePoints = r.k();
		maxCompositeContours = r.k();
		maxZones = r.k();
		maxTwilightPoints = r.k();
		maxStorage = r.k();
		maxFunctionDefs = r.k();
		maxInstructionDefs = r.k();
		maxStackElements = r.k();
		maxSizeOfInstructions = r.k();
		maxComponentElements = r.k();
		maxComponentDepth = r.k();
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b w)
	{
		w.a(version);
		w.a(numGlyphs);
		// Only version and numGlyphs are written for a short table, matching what readTable reads.
		if (version < 0x00010000L)
			return;
		// The limits are written in the same order they are read above.
		for (int v : new int[] { maxPoints, maxContours, maxCompositePoints, maxCompositeContours, maxZones,
				maxTwilightPoints, maxStorage, maxFunctionDefs, maxInstructionDefs, maxStackElements,
				maxSizeOfInstructions, maxComponentElements, maxComponentDepth })
			w.a(v);
	}
}
