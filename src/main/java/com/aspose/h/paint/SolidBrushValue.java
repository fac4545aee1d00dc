package com.aspose.h.paint;

/**
 * A fill of one colour.
 */
public class SolidBrushValue extends BrushValue
{
	private final ColorValue color;

	public SolidBrushValue(ColorValue color)
	{
		this.color = color;
	}

	public ColorValue getColor()
	{
		return color;
	}
}
