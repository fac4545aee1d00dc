package com.aspose.font.cff;

/**
 * A CFF table, read once: the font data that CffEncoding looks its glyphs up in.
 */
public class CffFontSource
{
	private final CffFontData fontData;

	public CffFontSource(byte[] cff)
	{
		fontData = CffFontData.read(cff);
	}

	public final CffFontData getFontData()
	{
		return fontData;
	}
}
