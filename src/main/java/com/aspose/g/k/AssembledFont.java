package com.aspose.g.k;

import com.aspose.g.i.FontInfo;
import com.aspose.ms.System.Collections.SortedList;

/**
 * A font given by its parts rather than as a font file: a TrueType font whose glyph data stands apart
 * from its tables, in a glyph directory by glyph index ({@link GlyphDirectory}, as a PostScript Type 42 font
 * carries it), or glyph outlines by character code ({@link Outlines}) from which a TrueType font is built.
 */
public class AssembledFont extends FontInfo
{
	private final String name;
	private final Object outlines;
	private final SortedList glyphsByIndex = new SortedList();
	private final SortedList glyphsByCode = new SortedList();

	/** A font with a glyph directory: its tables (without glyf data) and the glyphs' data by index. */
	public AssembledFont(String name, byte[] tables, GlyphDirectory directory)
	{
		super(0, "ttf", new com.aspose.g.i.a(tables));
		this.name = name;
		this.outlines = directory;
		for (java.util.Map.Entry<Integer, byte[]> entry : directory.glyphs.entrySet())
			glyphsByIndex.addItem(entry.getKey(), new GlyphData(entry.getValue(), null));
	}

	/** A font of glyph outlines by character code. */
	public AssembledFont(String name, Outlines outlines)
	{
		super(0, null, new com.aspose.g.i.a(new byte[0]));
		this.name = name;
		this.outlines = outlines;
		for (java.util.Map.Entry<Integer, GlyphData> entry : outlines.glyphs.entrySet())
			glyphsByCode.addItem(entry.getKey(), entry.getValue());
	}

	/** The font's name. */
	public String a()
	{
		return name;
	}

	/** The glyphs' data: a {@link GlyphDirectory} or an {@link Outlines}. */
	public Object g()
	{
		return outlines;
	}

	/** The glyph directory's glyphs ({@link GlyphData}) by glyph index. */
	public SortedList e()
	{
		return glyphsByIndex;
	}

	/** The outlines' glyphs ({@link GlyphData}) by character code. */
	public SortedList f()
	{
		return glyphsByCode;
	}

	/** One glyph: its glyf data, or its path. */
	public static class GlyphData
	{
		public final byte[] data;
		public final java.util.List<com.aspose.g.h.b.PathItem> path;

		public GlyphData(byte[] data, java.util.List<com.aspose.g.h.b.PathItem> path)
		{
			this.data = data;
			this.path = path;
		}
	}

	/** Glyph outlines by character code, in text space units of the given size. */
	public static class Outlines
	{
		public final java.util.Map<Integer, GlyphData> glyphs = new java.util.TreeMap<Integer, GlyphData>();
		/** The size the outlines are given at: the text space units of an em. */
		public final double size;

		public Outlines(double size)
		{
			this.size = size;
		}
	}

	/** A glyph directory: each glyph's glyf data by glyph index. */
	public static class GlyphDirectory
	{
		public final java.util.Map<Integer, byte[]> glyphs = new java.util.TreeMap<Integer, byte[]>();
	}
}
