package com.aspose.xps.drawing;

/**
 * The page scene's pen under the name the XPS exporter uses: a pen of the renderers' short name
 * (com.aspose.h.b.j) gives its join, miter limit, caps and dashes; any other is a solid pen with
 * miter joins (limit 10) and flat caps.
 */
public class PenValue extends com.aspose.h.paint.PenValue
{
	private final com.aspose.h.b.j source;

	public PenValue(com.aspose.h.paint.PenValue pen)
	{
		super(pen.getColor(), pen.getWidth());
		this.source = pen instanceof com.aspose.h.b.j ? (com.aspose.h.b.j) pen : null;
	}

	public int getLineJoin()
	{
		return source == null ? 0 : source.getLineJoin();
	}

	public float getMiterLimit()
	{
		return source == null ? 10f : source.getMiterLimit();
	}

	public int getStartCap()
	{
		return source == null ? 0 : source.getLineCap();
	}

	public int getEndCap()
	{
		return source == null ? 0 : source.getLineCap();
	}

	/** 0 solid, 5 a custom dash pattern. */
	public int getDashStyle()
	{
		return source == null || source.getDashPattern() == null ? 0 : 5;
	}

	public float getDashOffset()
	{
		return 0f;
	}

	public int getDashCap()
	{
		return source == null ? 0 : source.getDashCap();
	}

	public float[] getDashPattern()
	{
		return source == null || source.getDashPattern() == null ? new float[0] : source.getDashPattern();
	}

	public BrushValue getBrush()
	{
		return new BrushValue(getColor());
	}
}
