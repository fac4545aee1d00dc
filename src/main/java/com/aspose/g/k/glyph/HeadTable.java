/*
 * Holds the head fields, read in file order and written back in the same order. A built font
 * defaults to version 1.0, 1000 units per em and direction hint 2. LocaTable reads and writes its
 * offsets by indexToLocFormat, so head must be read before loca.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The font header (head).
 */
public class HeadTable extends com.aspose.g.k.e.u
{
	public long version = 0x00010000L;
	public long fontRevision = 0x00010000L;
	public long checkSumAdjustment;
	public int flags;
	public int unitsPerEm = 1000;
	public long created;
	public long modified;
	public short xMin;
	public short yMin;
	public short xMax;
	public short yMax;
	public int macStyle;
	public int lowestRecPPEM;
	public short fontDirectionHint = 2;
	/** 0: loca holds offsets / 2 as USHORT, 1: offsets as ULONG. */
	public short indexToLocFormat;
	public short glyphDataFormat;

	public HeadTable(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public HeadTable(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "head";
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a r)
	{
		version = r.l();
		fontRevision = r.l();
		checkSumAdjustment = r.l();
		r.l(); // magic number
		flags = r.k();
		unitsPerEm = r.k();
		// Each 64-bit date is read as two 32-bit halves, high half first, and is split the same
		// way when written.
		created = (r.l() << 32) | r.l();
		modified = (r.l() << 32) | r.l();
		xMin = r.i();
		yMin = r.i();
		xMax = r.i();
		yMax = r.i();
		macStyle = r.k();
		lowestRecPPEM = r.k();
		fontDirectionHint = r.i();
		indexToLocFormat = r.i();
		glyphDataFormat = r.i();
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b w)
	{
		w.a(version);
		w.a(fontRevision);
		w.a(checkSumAdjustment);
		// The magic number read above is dropped, and this constant is written in its place.
		w.a(0x5F0F3CF5L);
		w.a(flags);
		w.a(unitsPerEm);
		w.a(created >>> 32);
		w.a(created & 0xFFFFFFFFL);
		w.a(modified >>> 32);
		w.a(modified & 0xFFFFFFFFL);
		w.a(xMin);
		w.a(yMin);
		w.a(xMax);
		w.a(yMax);
		w.a(macStyle);
		w.a(lowestRecPPEM);
		w.a(fontDirectionHint);
		w.a(indexToLocFormat);
		w.a(glyphDataFormat);
	}
}
