package com.aspose.font;

/**
 * Gives the character codes of a font's glyph names.
 */
public interface GlyphMapping
{
	StringIndexMap getEncodingCodes();
}
