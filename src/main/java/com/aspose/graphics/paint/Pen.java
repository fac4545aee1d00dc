/*
 * Holds the XAML reader's pen: the brush it was made with and plain mutable stroke settings for
 * the render code to read back. The base colour is the brush's colour only for a SolidColorBrush;
 * any other brush gives the base ColorValue.DEFAULT, so code that reads only the colour sees that
 * default.
 */
package com.aspose.graphics.paint;

import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.PenValue;

/**
 * The page scene's pen as the XAML reader makes it: a brush, and dashes, caps, join and miter
 * limit (System.Drawing's values).
 */
public class Pen extends PenValue
{
	private final Brush brush;
	/**
	 * The pattern array is kept as passed in, so later changes the caller makes to it show
	 * through.
	 */
	private float[] dashPattern;
	private float dashOffset;
	private int dashCap;
	private int startCap;
	private int endCap;
	private int lineJoin;
	/**
	 * Miter limit starts at 10; the dash offset and the caps and join ints start at 0 until set.
	 */
	private float miterLimit = 10;

	public Pen(Brush brush)
	{
		super(brush instanceof SolidColorBrush ? ((SolidColorBrush) brush).getColor() : ColorValue.DEFAULT);
		this.brush = brush;
	}

	public Brush getBrush()
	{
		return brush;
	}

	public float[] getDashPattern()
	{
		return dashPattern;
	}

	public void setDashPattern(float[] value)
	{
		dashPattern = value;
	}

	public float getDashOffset()
	{
		return dashOffset;
	}

	public void setDashOffset(float value)
	{
		dashOffset = value;
	}

	public int getDashCap()
	{
		return dashCap;
	}

	public void setDashCap(int value)
	{
		dashCap = value;
	}

	public int getStartCap()
	{
		return startCap;
	}

	public void setStartCap(int value)
	{
		startCap = value;
	}

	public int getEndCap()
	{
		return endCap;
	}

	public void setEndCap(int value)
	{
		endCap = value;
	}

	public int getLineJoin()
	{
		return lineJoin;
	}

	public void setLineJoin(int value)
	{
		lineJoin = value;
	}

	public float getMiterLimit()
	{
		return miterLimit;
	}

	public void setMiterLimit(float value)
	{
		miterLimit = value;
	}
}
