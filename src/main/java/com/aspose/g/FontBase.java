package com.aspose.g;

import com.aspose.font.cff.CffFont;
import com.aspose.ms.System.ArgumentException;

/**
 * A font: its names, metrics, glyphs and the data it is written from.
 */
public abstract class FontBase extends com.aspose.font.FontProgram
{
	/** 0: TrueType, 2: CFF. */
	public abstract int getFontType();

	public abstract String getFamilyName();

	/** 1 regular, 2 bold, 4 italic (6 bold italic). */
	public abstract int getStyle();

	public abstract String getFullName();

	public abstract MetricsSource getMetrics();

	/** The PostScript name (name id 6), else the full name. */
	@Override
	public String getFontName()
	{
		com.aspose.g.k.glyph.TableDirectory tables = getTables();
		String name = tables != null && tables.name != null ? tables.name.getName(6) : null;
		return name != null ? name : getFullName();
	}

	@Override
	public int getFontIndex()
	{
		return getFontInfo() == null ? 0 : getFontInfo().getIndex();
	}

	public abstract GlyphSource getGlyphSource();

	public abstract com.aspose.g.i.FontInfo getFontInfo();

	public abstract FontDataSource getDataSource();

	public abstract Glyph getGlyphByName(GlyphKey key);

	/** The width of a text at a font size, in the units of the size. */
	public abstract double getTextWidth(String s, double fontSize);

	/** Loads a font of a type from its bytes (2: the CFF data of an OpenType font). */
	public static FontBase loadFont(int fontType, byte[] data)
	{
		switch (fontType)
		{
			case 0:
				return new com.aspose.g.k.i().a(new com.aspose.g.i.FontInfo(0, "ttf", new com.aspose.g.i.a(data)));
			case 2:
				return new CffFont(data);
			default:
				throw new ArgumentException("Unknown font type " + fontType);
		}
	}
}
