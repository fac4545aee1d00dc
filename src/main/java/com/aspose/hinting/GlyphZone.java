package com.aspose.hinting;

/**
 * A zone: the points as they were before hinting and as the instructions move them.
 */
final class GlyphZone
{
	private final GlyphOutline original;
	private final GlyphOutline current;

	/** Hints current in place; the original points are a copy taken now. */
	GlyphZone(GlyphOutline current)
	{
		this.original = current.copy();
		this.current = current;
	}

	GlyphOutline getOriginal()
	{
		return original;
	}

	GlyphOutline getCurrent()
	{
		return current;
	}
}
