package com.aspose.aps.model;

/**
 * The per-glyph offsets of a glyph run: pairs of advance and offset.
 */
public class GlyphOffsets
{
	private final float[] values;

	public GlyphOffsets(float[] values)
	{
		this.values = values;
	}

	public int getCount() { return values.length / 2; }
	public float getAdvance(int index) { return values[2 * index]; }
	public float getOffset(int index) { return values[2 * index + 1]; }
}
