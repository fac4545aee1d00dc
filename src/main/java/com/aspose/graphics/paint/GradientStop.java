package com.aspose.graphics.paint;

/**
 * A colour at an offset (0 to 1) along a gradient.
 */
public class GradientStop
{
	private final RgbaColor color;
	private final float offset;

	public GradientStop(RgbaColor color, float offset)
	{
		this.color = color;
		this.offset = offset;
	}

	public RgbaColor getColor()
	{
		return color;
	}

	public float getOffset()
	{
		return offset;
	}
}
