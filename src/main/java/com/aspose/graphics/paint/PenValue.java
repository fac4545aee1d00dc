package com.aspose.graphics.paint;

/**
 * The page scene's pen under the name the render context uses, with its line style: dash style
 * (0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot, 5 custom) or a custom dash pattern (in pen
 * widths), start and end caps, line join, and alignment.
 */
public class PenValue extends com.aspose.h.paint.PenValue
{
	private int dashStyle;
	private float[] dashPattern;
	private int startCap;
	private int endCap;
	private int lineJoin;
	private int alignment;

	public PenValue(com.aspose.h.paint.ColorValue color)
	{
		super(color);
	}

	public PenValue(com.aspose.h.paint.ColorValue color, float width)
	{
		super(color, width);
	}

	public void setDashStyle(int dashStyle)
	{
		this.dashStyle = dashStyle;
		this.dashPattern = null;
	}

	/** A custom dash pattern: dash and gap lengths in pen widths; the dash style becomes custom (5). */
	public void setDashPattern(float[] dashPattern)
	{
		this.dashPattern = dashPattern == null ? null : dashPattern.clone();
		this.dashStyle = 5;
	}

	public void setStartCap(int startCap)
	{
		this.startCap = startCap;
	}

	public void setEndCap(int endCap)
	{
		this.endCap = endCap;
	}

	public void setLineJoin(int lineJoin)
	{
		this.lineJoin = lineJoin;
	}

	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
	}
}
