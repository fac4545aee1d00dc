package com.aspose.e.h.fontmetrics;

import com.aspose.ms.System.Collections.HashTable;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Metrics of a standard single-byte font, in the form HelveticaBoldMetrics gives them: names, vertical
 * metrics and glyph widths in 1/1000 em scaled by a point size, kerning pairs by character code, and
 * the mapping of characters to codes.
 */
public abstract class IntEnumTypeA
{
	private final Set<Character> unencodable = new LinkedHashSet<Character>();

	public abstract String getEncodingName();

	public abstract String getFontName();

	public abstract String getFullName();

	public abstract int scaleCapHeight(int points);

	public abstract int scaleAscender(int points);

	public abstract int scaleDescender(int points);

	public abstract int scaleXHeight(int points);

	public abstract int getGlyphWidth(int code, int points);

	public abstract boolean getKerningEnabled();

	/**
	 * First code to (second code to kerning adjustment).
	 */
	public abstract HashTable getKerningPairs();

	public abstract char encodeChar(char c);

	public abstract boolean isEncodable(char c);

	/**
	 * Runs before a character is mapped; a metrics class that tracks its use overrides it.
	 */
	protected void prepareEncoding()
	{
	}

	/**
	 * Warns once for each character that the encoding cannot show.
	 */
	protected void handleUnencodableChar(char c)
	{
		if (unencodable.add(Character.valueOf(c)))
		{
			Logger.getLogger(IntEnumTypeA.class.getName()).warning("Glyph " + (int) c + " not available in font " + getFontName());
		}
	}
}
