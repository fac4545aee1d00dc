package com.aspose.xps.export;

/**
 * Writes the Indices attribute of a Glyphs element: the glyph index of each character,
 * separated by ";" (advances stay the font's).
 */
public class IndexWriter
{
	private final int[] indices;

	public IndexWriter(int[] indices)
	{
		this.indices = indices;
	}

	public String write(float emSize)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < indices.length; i++)
		{
			if (i > 0)
				sb.append(';');
			sb.append(indices[i]);
		}
		return sb.toString();
	}
}
