package com.aspose.graphics.fonts;

import java.awt.Font;

/**
 * A font face loaded from a document's font part.
 */
public class FontFace
{
	private final Font font;

	public FontFace(Font font)
	{
		this.font = font;
	}

	public Font getFont()
	{
		return font;
	}

	public String getFamilyName()
	{
		return font.getFamily();
	}
}
