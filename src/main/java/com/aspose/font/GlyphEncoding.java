package com.aspose.font;

/**
 * Maps between characters and the glyphs of a font.
 */
public interface GlyphEncoding
{
	/** The character a glyph stands for, or 0. */
	char toChar(LineStyle glyph);

	/** Sets the character of a code. */
	void setCode(int code, char value);

	/** The glyph that shows a character. */
	LineStyle findGlyph(char code);

	/** The glyph at a character code. */
	LineStyle getGlyphAt(char code);
}
