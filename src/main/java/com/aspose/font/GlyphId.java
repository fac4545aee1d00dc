package com.aspose.font;

/**
 * A glyph named by its index in the font.
 */
public class GlyphId extends LineStyle
{
	private final int id;

	public GlyphId(int id)
	{
		this.id = id;
	}

	public final int getId()
	{
		return id;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof GlyphId && ((GlyphId) obj).id == id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return "#" + id;
	}
}
