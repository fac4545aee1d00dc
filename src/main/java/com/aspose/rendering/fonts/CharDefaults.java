package com.aspose.rendering.fonts;

/**
 * Characters the font metrics fall back to.
 */
public final class CharDefaults
{
	/**
	 * The code given for a character that the font's encoding cannot show.
	 */
	public static final char REPLACEMENT_CHAR = '#';

	private CharDefaults()
	{
	}
}
