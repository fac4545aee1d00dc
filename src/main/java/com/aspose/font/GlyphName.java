package com.aspose.font;

/**
 * A glyph named by its PostScript glyph name.
 */
public class GlyphName extends LineStyle
{
	/** The glyph with no name. */
	public static final GlyphName empty = new GlyphName("");

	private final String name;

	public GlyphName(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof GlyphName && ((GlyphName) obj).name.equals(name);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public String toString()
	{
		return name;
	}
}
