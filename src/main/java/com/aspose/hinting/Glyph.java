package com.aspose.hinting;

/**
 * A glyph and its outline.
 */
final class Glyph
{
	private final Object outline;

	Glyph(Object outline)
	{
		this.outline = outline;
	}

	Object getOutline()
	{
		return outline;
	}
}
