package com.aspose.i.e.render;

/**
 * The page settings HTML is laid out with: page width and height and the margin on each side, in
 * points.
 */
public class b
{
	private final float width;
	private final float height;
	private final float margin;

	/** A4 with 36pt margins. */
	public b()
	{
		this(595.28f, 841.89f, 36f);
	}

	public b(float width, float height, float margin)
	{
		this.width = width;
		this.height = height;
		this.margin = margin;
	}

	/** Page width. */
	public float a()
	{
		return width;
	}

	/** Page height. */
	public float b()
	{
		return height;
	}

	/** Margin. */
	public float c()
	{
		return margin;
	}
}
