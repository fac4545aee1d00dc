package com.aspose.h.paint;

/**
 * What strokes a shape of the page scene: a colour and a width (1 unless set).
 */
public class PenValue
{
	private final ColorValue color;
	private float width = 1;

	public PenValue(ColorValue color)
	{
		this.color = color;
	}

	public PenValue(ColorValue color, float width)
	{
		this.color = color;
		this.width = width;
	}

	public ColorValue getColor()
	{
		return color;
	}

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float width)
	{
		this.width = width;
	}
}
