package com.aspose.h.b;

import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.PenValue;

/**
 * A pen of the page scene (PenValue) under the short name the renderers call it by, with its
 * alignment, caps, join, miter limit and dashes.
 */
public class j extends PenValue
{
	private int alignment;
	private int lineCap;
	private int lineJoin;
	private float miterLimit = 10f;
	private float[] dashPattern;
	private int dashCap;

	public j(ColorValue color)
	{
		super(color);
	}

	/** Width. */
	public void a(float width)
	{
		setWidth(width);
	}

	/** Alignment (0 centre, 1 inset …). */
	public void a(int alignment)
	{
		this.alignment = alignment;
	}

	/** Line cap of both ends. */
	public void b(int lineCap)
	{
		this.lineCap = lineCap;
	}

	/** Line join. */
	public void c(int lineJoin)
	{
		this.lineJoin = lineJoin;
	}

	/** Miter limit. */
	public void b(float miterLimit)
	{
		this.miterLimit = miterLimit;
	}

	/** Dash pattern in pen widths. */
	public void a(float[] dashPattern)
	{
		this.dashPattern = dashPattern;
	}

	/** Dash cap. */
	public void d(int dashCap)
	{
		this.dashCap = dashCap;
	}

	public int getAlignment()
	{
		return alignment;
	}

	public int getLineCap()
	{
		return lineCap;
	}

	public int getLineJoin()
	{
		return lineJoin;
	}

	public float getMiterLimit()
	{
		return miterLimit;
	}

	public float[] getDashPattern()
	{
		return dashPattern;
	}

	public int getDashCap()
	{
		return dashCap;
	}
}
