package com.aspose.g;

/**
 * A component of a composite glyph: the glyph and its transform.
 */
public class ContourEntry
{
	public Glyph glyph;
	public ag b;

	public ContourEntry(Glyph glyph, ag transform)
	{
		this.glyph = glyph;
		this.b = transform;
	}
}
