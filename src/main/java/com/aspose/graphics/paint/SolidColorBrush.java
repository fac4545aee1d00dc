/*
 * A brush of one mutable colour; getBrushType() returns 0 so that readers can tell it from the
 * other brushes.
 */
package com.aspose.graphics.paint;

/**
 * A fill of one colour.
 */
public class SolidColorBrush extends Brush
{
	private RgbaColor color;

	public SolidColorBrush(RgbaColor color)
	{
		this.color = color;
	}

	public RgbaColor getColor()
	{
		return color;
	}

	public void setColor(RgbaColor color)
	{
		this.color = color;
	}

	@Override
	public int getBrushType()
	{
		return 0;
	}
}
