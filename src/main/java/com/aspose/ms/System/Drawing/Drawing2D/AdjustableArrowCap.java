package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.Drawing.PointF;

/**
 * An arrow-shaped line cap: a triangle width wide and height long with its tip at the line end,
 * whose back edge is pulled towards the tip by the middle inset. It is filled or stroked.
 */
public final class AdjustableArrowCap extends CustomLineCap
{
	private float width;
	private float height;
	private float middleInset;
	private boolean filled;

	public AdjustableArrowCap(float width, float height, boolean isFilled)
	{
		super(null, arrowPath(width, height, 0f, isFilled));
		this.width = width;
		this.height = height;
		this.filled = isFilled;
		update();
	}

	public void setMiddleInset(float value)
	{
		middleInset = value;
		update();
	}

	private void update()
	{
		GraphicsPath path = arrowPath(width, height, middleInset, filled);
		fillPath = filled ? path : null;
		strokePath = filled ? null : path;
		setBaseInset(height == 0 ? 0 : height);
	}

	private static GraphicsPath arrowPath(float width, float height, float middleInset, boolean filled)
	{
		GraphicsPath path = new GraphicsPath();
		PointF left = new PointF(-width / 2f, -height);
		PointF tip = new PointF(0f, 0f);
		PointF right = new PointF(width / 2f, -height);
		if (filled)
		{
			path.addLines(new PointF[] { left, tip, right, new PointF(0f, -height + middleInset) });
			path.closeFigure();
		}
		else
		{
			path.addLines(new PointF[] { left, tip, right });
		}
		return path;
	}

	@Override
	protected CustomLineCap createCopy()
	{
		AdjustableArrowCap copy = new AdjustableArrowCap(width, height, filled);
		copy.middleInset = middleInset;
		return copy;
	}
}
