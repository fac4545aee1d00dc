package com.aspose.xps.fonts;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.ByteArrayInputStream;

/**
 * A face used by the exported document: answers the glyph index of a character (-1 when the
 * face has none), so text the font cannot draw is left out.
 */
public class FontInfo
{
	public final FontFace fontFace;
	private final Font font;

	public FontInfo(FontFace fontFace, boolean subset)
	{
		this.fontFace = fontFace;
		Font f;
		try
		{
			f = fontFace.getData() == null ? new Font(Font.SANS_SERIF, Font.PLAIN, 1)
				: Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(fontFace.getData()));
		}
		catch (Exception e)
		{
			f = new Font(Font.SANS_SERIF, Font.PLAIN, 1);
		}
		this.font = f;
	}

	public int getGlyphIndex(char ch)
	{
		if (!font.canDisplay(ch))
			return -1;
		return font.createGlyphVector(new FontRenderContext(null, false, false), new char[]{ch}).getGlyphCode(0);
	}
}
