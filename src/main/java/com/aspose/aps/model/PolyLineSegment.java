package com.aspose.aps.model;

import com.aspose.ms.System.Drawing.PointF;

/**
 * Straight lines through the points, from the figure's current point.
 */
public class PolyLineSegment
{
	private final PointF[] points;

	public PolyLineSegment(PointF[] points)
	{
		this.points = points;
	}

	public PointF[] getPoints() { return points; }
}
