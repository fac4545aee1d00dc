package com.aspose.i;

/**
 * The font settings a document is laid out with: the family and size (points) text takes where
 * no style names one.
 */
public class f_2
{
	private final String family;
	private final float size;

	/** Times at 12pt, as browsers start a page. */
	public f_2()
	{
		this("Times", 12f);
	}

	public f_2(String family, float size)
	{
		this.family = family;
		this.size = size;
	}

	/** The default family. */
	public String a()
	{
		return family;
	}

	/** The default size in points. */
	public float b()
	{
		return size;
	}
}
