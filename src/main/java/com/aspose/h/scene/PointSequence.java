package com.aspose.h.scene;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.PointF;

/**
 * A segment of a figure: points joined by straight lines from the figure's current point, or,
 * for a Bezier sequence, cubic curves (two control points and an end point each).
 */
public class PointSequence
{
	private final List<PointF> points = new List<PointF>();
	private final boolean bezier;

	public PointSequence()
	{
		this(false);
	}

	public PointSequence(boolean bezier)
	{
		this.bezier = bezier;
	}

	public List<PointF> getPoints()
	{
		return points;
	}

	public boolean isBezier()
	{
		return bezier;
	}
}
