package com.aspose.html.render;

import com.aspose.ms.System.Drawing.RectangleF;

/**
 * The area a render context draws into (its "web"): whether a size was specified for it, its
 * bounds, and the directions of its axes (x increasing to the right, y increasing upwards). Without
 * a size, the render takes the bounds of what it draws, x to the right and y upwards.
 */
public class RenderWeb
{
	private final RectangleF bounds;
	private final boolean xIncreasingRight;
	private final boolean yIncreasingUp;

	/** An area of no specified size. */
	public RenderWeb()
	{
		this(null, true, true);
	}

	/** An area of the given bounds (null for no specified size) and axis directions. */
	public RenderWeb(RectangleF bounds, boolean xIncreasingRight, boolean yIncreasingUp)
	{
		this.bounds = bounds;
		this.xIncreasingRight = xIncreasingRight;
		this.yIncreasingUp = yIncreasingUp;
	}

	public boolean isSizeSpecified()
	{
		return bounds != null;
	}

	public RectangleF getBounds()
	{
		return bounds == null ? new RectangleF() : bounds.copy();
	}

	public boolean getXIncreasingRight()
	{
		return xIncreasingRight;
	}

	public boolean getYIncreasingUp()
	{
		return yIncreasingUp;
	}
}
