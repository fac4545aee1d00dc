package com.aspose.i;

/**
 * The font settings a document is laid out with: the family and size (points) text takes where
 * no style names one.
 */
public class FontDefaults
{
	private final String family;
	private final float size;

	/** Times at 12pt, as browsers start a page. */
	public FontDefaults()
	{
		this("Times", 12f);
	}

	public FontDefaults(String family, float size)
	{
		this.family = family;
		this.size = size;
	}

	/** The default family. */
	public String getFamily()
	{
		return family;
	}

	/** The default size in points. */
	public float getSize()
	{
		return size;
	}
}
