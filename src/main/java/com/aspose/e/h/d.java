package com.aspose.e.h;

import org.apache.fop.fo.Constants;
import org.apache.fop.fonts.Font;
import org.apache.fop.fonts.FontTriplet;

/**
 * FOP's Font under the name the area tree renderer calls it by.
 */
public class d
{
	private final Font font;

	public d(Font font)
	{
		this.font = font;
	}

	/** mapChar: the glyph of the character. */
	public char mapChar(char ch)
	{
		return font.mapChar(ch);
	}

	/** getWidth: the width of a glyph, in 1/1000 of the size's points (millipoints). */
	public int getWidth(int glyph)
	{
		return font.getWidth(glyph);
	}

	/** getCharWidth. */
	public int getCharWidth(char ch)
	{
		return font.getCharWidth(ch);
	}

	/** The font variant: FOP's fonts carry none, so it is EN_NORMAL. */
	public int getFontVariant()
	{
		return Constants.EN_NORMAL;
	}

	/** getFontName: the key of the font among the renderer's fonts. */
	public String getFontName()
	{
		return font.getFontName();
	}

	/** getFontTriplet. */
	public FontTriplet getFontTriplet()
	{
		return font.getFontTriplet();
	}

	/** getFontSize, in millipoints. */
	public int getFontSize()
	{
		return font.getFontSize();
	}

	/** getFontMetrics. */
	public m getFontMetrics()
	{
		return new m(font.getFontMetrics());
	}
}
