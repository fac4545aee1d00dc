package com.aspose.font;

/**
 * A font read from its files, as a loader gives it.
 */
public abstract class FontProgram
{
	/** The PostScript name of the font. */
	public abstract String getFontName();
}
