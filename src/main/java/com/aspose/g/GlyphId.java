package com.aspose.g;

/**
 * A glyph named by its index in the font.
 */
public class GlyphId extends GlyphKey
{
	private final int index;

	public GlyphId(int index)
	{
		this.index = index;
	}

	public final int getIndex()
	{
		return index;
	}

	/** The index. */
	public final int a()
	{
		return index;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof GlyphId && ((GlyphId) obj).index == index;
	}

	@Override
	public int hashCode()
	{
		return index;
	}
}
