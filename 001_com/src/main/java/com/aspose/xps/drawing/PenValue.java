package com.aspose.xps.drawing;

/**
 * The page scene's pen under the name the XPS exporter uses: a solid pen with miter joins
 * (limit 10), flat caps and no dashes.
 */
public class PenValue extends com.aspose.h.paint.PenValue
{
	public PenValue(com.aspose.h.paint.PenValue pen)
	{
		super(pen.getColor(), pen.getWidth());
	}

	public int getLineJoin()
	{
		return 0;
	}

	public float getMiterLimit()
	{
		return 10f;
	}

	public int getStartCap()
	{
		return 0;
	}

	public int getEndCap()
	{
		return 0;
	}

	public int getDashStyle()
	{
		return 0;
	}

	public float getDashOffset()
	{
		return 0f;
	}

	public int getDashCap()
	{
		return 0;
	}

	public float[] getDashPattern()
	{
		return new float[0];
	}

	public BrushValue getBrush()
	{
		return new BrushValue(getColor());
	}
}
