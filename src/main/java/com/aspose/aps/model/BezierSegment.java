package com.aspose.aps.model;

import com.aspose.ms.System.Drawing.PointF;

/**
 * Cubic Bezier curves: three points (two control points and an end point) each.
 */
public class BezierSegment
{
	private final PointF[] points;

	public BezierSegment(PointF[] points)
	{
		this.points = points;
	}

	public PointF[] getPoints() { return points; }
}
