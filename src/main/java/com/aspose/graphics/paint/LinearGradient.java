package com.aspose.graphics.paint;

import com.aspose.ms.System.Drawing.RectangleF;

/**
 * A linear gradient over a rectangle (from its top-left to its bottom-right corner), from a start
 * to an end colour, or through gradient stops when set.
 */
public class LinearGradient extends TransformableBrush
{
	private RectangleF rectangle;
	private final RgbaColor startColor;
	private final RgbaColor endColor;
	private GradientStop[] gradientStops;

	public LinearGradient(RectangleF rectangle, RgbaColor startColor, RgbaColor endColor)
	{
		this.rectangle = rectangle;
		this.startColor = startColor;
		this.endColor = endColor;
	}

	public RectangleF getRectangle()
	{
		return rectangle;
	}

	public void setRectangle(RectangleF rectangle)
	{
		this.rectangle = rectangle;
	}

	public RgbaColor getStartColor()
	{
		return startColor;
	}

	public RgbaColor getEndColor()
	{
		return endColor;
	}

	public GradientStop[] getGradientStops()
	{
		return gradientStops;
	}

	public void setGradientStops(GradientStop[] gradientStops)
	{
		this.gradientStops = gradientStops;
	}

	@Override
	public int getBrushType()
	{
		return 1;
	}
}
