package com.aspose.html.dom;

/** A computed font: family, size in points, style bits (1 bold, 2 italic, as the drawing fonts number them). */
public class FontSpec
{
	private final String family;
	private final float size;
	private final int style;

	public FontSpec(String family, float size, int style)
	{
		this.family = family;
		this.size = size;
		this.style = style;
	}

	public String getFamily()
	{
		return family;
	}

	public float getSize()
	{
		return size;
	}

	public int getStyle()
	{
		return style;
	}
}
