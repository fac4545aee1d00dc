/*
 * Holds the OS/2 metrics fields and moves them between a table reader and writer in the table's
 * fixed field order. readTable reads the version 0 core first, then each later block only when
 * both the version and the table length allow it, so short or old tables leave the later fields at
 * their defaults. writeTable emits the same order but checks only the version, so the typo and win
 * metrics are always written even when a short table never read them.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;

/**
 * The OS/2 and Windows metrics table (OS/2), versions 0 to 5.
 */
public class Os2Table extends com.aspose.g.k.e.u
{
	public int version;
	public short avgCharWidth;
	/**
	 * These defaults, 400 and 5, are kept when readTable is never called or stops before these
	 * fields.
	 */
	public int weightClass = 400;
	public int widthClass = 5;
	public int typeFlags;
	public short subscriptXSize;
	public short subscriptYSize;
	public short subscriptXOffset;
	public short subscriptYOffset;
	public short superscriptXSize;
	public short superscriptYSize;
	public short superscriptXOffset;
	public short superscriptYOffset;
	public short strikeoutSize;
	public short strikeoutPosition;
	public short familyClass;
	/**
	 * Sized to the ten bytes written back; readTable replaces the array with whatever r.a(10)
	 * returns.
	 */
	public byte[] panose = new byte[10];
	/**
	 * Four words, read and written in index order.
	 */
	public long[] unicodeRange = new long[4];
	/**
	 * Four spaces by default; writeTable pads with spaces and cuts to four characters, so "AB" is
	 * written as "AB  " and "ABCDE" as "ABCD".
	 */
	public String vendorId = "    ";
	public int selection;
	public int firstCharIndex;
	public int lastCharIndex;
	public short typoAscender;
	public short typoDescender;
	public short typoLineGap;
	public int winAscent;
	public int winDescent;
	/**
	 * Two words, read and written only for version 1 and later.
	 */
	public long[] codePageRange = new long[2];
	public short xHeight;
	public short capHeight;
	public int defaultChar;
	public int breakChar;
	public int maxContext;
	public int lowerOpticalPointSize;
	public int upperOpticalPointSize;

	public Os2Table(TableDirectory tables, TrueTypeFont font)
	{
		super(tables, font);
	}

	public Os2Table(FontSource source, long offset, long length, long checkSum)
	{
		super(source, offset, length, checkSum);
	}

	@Override
	public String getTag()
	{
		return "OS/2";
	}

	@Override
	protected void readTable(com.aspose.g.k.c.b.a r)
	{
		version = r.k();
		avgCharWidth = r.i();
		weightClass = r.k();
		widthClass = r.k();
		typeFlags = r.k();
		subscriptXSize = r.i();
		subscriptYSize = r.i();
		subscriptXOffset = r.i();
		subscriptYOffset = r.i();
		superscriptXSize = r.i();
		superscriptYSize = r.i();
		superscriptXOffset = r.i();
		superscriptYOffset = r.i();
		strikeoutSize = r.i();
		strikeoutPosition = r.i();
		familyClass = r.i();
		panose = r.a(10);
		for (int i = 0; i < 4; i++)
			unicodeRange[i] = r.l();
		vendorId = r.b(4);
		selection = r.k();
		firstCharIndex = r.k();
		lastCharIndex = r.k();
		// 78 is where winDescent ends: 68 bytes of fields up to lastCharIndex plus 10 bytes of
		// typo and win metrics. A shorter table stops here with those fields left at zero.
		if (length < 78)
			return;
		typoAscender = r.i();
		typoDescender = r.i();
		typoLineGap = r.i();
		winAscent = r.k();
		winDescent = r.k();
		// Version 1 adds the two code page words, which end at byte 86.
		if (version < 1 || length < 86)
			return;
		codePageRange[0] = r.l();
		codePageRange[1] = r.l();
		// Version 2 adds five fields of 2 bytes each, which end at byte 96.
		if (version < 2 || length < 96)
			return;
		xHeight = r.i();
		capHeight = r.i();
		defaultChar = r.k();
		breakChar = r.k();
		maxContext = r.k();
		// Version 5 adds the two optical size fields, which end at byte 100; versions 2 to 4 stop
		// before them.
		if (version < 5 || length < 100)
			return;
		lowerOpticalPointSize = r.k();
		upperOpticalPointSize = r.k();
	}

	@Override
	protected void writeTable(com.aspose.g.k.c.b.b w)
	{
		w.a(version);
		w.a(avgCharWidth);
		w.a(weightClass);
		w.a(widthClass);
		w.a(typeFlags);
		// The eleven short fields in table order, from subscriptXSize to familyClass.
		for (short v : new short[] { subscriptXSize, subscriptYSize, subscriptXOffset, subscriptYOffset, superscriptXSize,
				superscriptYSize, superscriptXOffset, superscriptYOffset, strikeoutSize, strikeoutPosition, familyClass })
			w.a(v);
		w.a(panose);
		for (long v : unicodeRange)
			w.a(v);
		// ISO-8859-1 maps each char below 256 to one byte, so the tag stays four bytes long.
		w.a((vendorId + "    ").substring(0, 4).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
		w.a(selection);
		w.a(firstCharIndex);
		w.a(lastCharIndex);
		// Written for every version, unlike readTable's length check, so a table whose read
		// stopped at byte 68 is written with zeros here.
		w.a(typoAscender);
		w.a(typoDescender);
		w.a(typoLineGap);
		w.a(winAscent);
		w.a(winDescent);
		if (version < 1)
			return;
		w.a(codePageRange[0]);
		w.a(codePageRange[1]);
		if (version < 2)
			return;
		w.a(xHeight);
		w.a(capHeight);
		w.a(defaultChar);
		w.a(breakChar);
		w.a(maxContext);
		if (version < 5)
			return;
		w.a(lowerOpticalPointSize);
		w.a(upperOpticalPointSize);
	}
}
