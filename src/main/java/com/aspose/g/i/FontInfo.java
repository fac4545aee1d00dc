package com.aspose.g.i;

/**
 * Where a font was loaded from: its files (one for a TrueType font), and which font of a collection.
 */
public class FontInfo
{
	private final int index;
	private final d[] entries;

	public FontInfo(int index, String extension, e data)
	{
		this.index = index;
		this.entries = new d[] { new d(extension, data) };
	}

	/** The font's index in a collection. */
	public int getIndex()
	{
		return index;
	}

	/** The files. */
	public d[] d()
	{
		return entries;
	}
}
