package com.aspose.h.scene;

import com.aspose.ms.System.Drawing.PointF;

/**
 * An elliptical arc as a Bezier sequence (at most 90 degrees a curve), with the ellipse centre
 * and the arc's start point; it runs from the figure's current point or starts the figure there.
 */
public final class ArcSegments extends PointSequence
{
	private final PointF center;
	private final PointF startPoint;

	ArcSegments(PointF center, PointF startPoint)
	{
		super(true);
		this.center = center;
		this.startPoint = startPoint;
	}

	public PointF getCenter()
	{
		return center;
	}

	public PointF getStartPoint()
	{
		return startPoint;
	}
}
