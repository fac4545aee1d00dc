package com.aspose.e.h.fontmetrics;

import com.aspose.ms.System.Collections.HashTable;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Metrics of a standard single-byte font: names, vertical metrics and widths in 1/1000 em scaled by
 * a font size, kerning pairs by character code, and the mapping of characters to codes.
 */
public abstract class FontMetrics
{
	private final Set<Character> unencodable = new LinkedHashSet<Character>();

	public abstract String getEncodingName();

	public abstract String getFontName();

	public abstract String getFamilyName();

	public abstract int getAscent(int fontSize);

	public abstract int getCapHeight(int fontSize);

	public abstract int getDescent(int fontSize);

	public abstract int getXHeight(int fontSize);

	public abstract int getCharWidth(int code, int fontSize);

	public abstract boolean isSymbolic();

	/**
	 * First code to (second code to kerning adjustment).
	 */
	public abstract HashTable getKerningPairs();

	public abstract char encodeChar(char ch);

	public abstract boolean canEncode(char ch);

	/**
	 * Runs before a character is mapped; a metrics class that tracks its use overrides it.
	 */
	protected void checkState()
	{
	}

	/**
	 * Warns once for each character that the encoding cannot show.
	 */
	protected void onUnencodableChar(char ch)
	{
		if (unencodable.add(Character.valueOf(ch)))
		{
			Logger.getLogger(FontMetrics.class.getName()).warning("Glyph " + (int) ch + " not available in font " + getFontName());
		}
	}
}
