package com.aspose.h.paint;

/**
 * A fill of one colour.
 */
public final class SolidBrushValue extends BrushValue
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
