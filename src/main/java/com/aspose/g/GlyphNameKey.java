/*
 * Names a glyph by a string, matching and hashing keys by that name so equal names find the same
 * entry.
 */
package com.aspose.g;

/**
 * A glyph named by its PostScript name.
 */
public class GlyphNameKey extends GlyphKey
{
	private final String name;

	public GlyphNameKey(String name)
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
		// A GlyphId never equals a name key, even when both point at the same glyph.
		return obj instanceof GlyphNameKey && ((GlyphNameKey) obj).name.equals(name);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}
}
