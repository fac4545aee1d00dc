/*
 * Keeps one cubic curve in two forms: as a Curve of all four points, and as the base's Bezier
 * point sequence, which holds only the three points after the start. Path recording walks that
 * sequence from the figure's current point.
 */
package com.aspose.graphics.scene;

import com.aspose.h.scene.PointSequence;
import com.aspose.ms.System.Drawing.PointF;

/**
 * One cubic Bezier curve from a start point (a quadratic one is raised to cubic).
 */
public class BezierSegment extends PointSequence
{
	/** The curve's four points. */
	public static final class Curve
	{
		private final PointF[] points;

		Curve(PointF[] points)
		{
			this.points = points;
		}

		public PointF getStartPoint()
		{
			return points[0];
		}

		public PointF getControlPoint1()
		{
			return points[1];
		}

		public PointF getControlPoint2()
		{
			return points[2];
		}

		public PointF getEndPoint()
		{
			return points[3];
		}
	}

	private final Curve curve;

	public BezierSegment(PointF start, PointF control1, PointF control2, PointF end)
	{
		super(true);
		curve = new Curve(new PointF[] {start, control1, control2, end});
		// The start point is left out of the sequence because recording supplies it as the current
		// point.
		getPoints().addItem(control1);
		getPoints().addItem(control2);
		getPoints().addItem(end);
	}

	public BezierSegment(PointF start, PointF control, PointF end)
	{
		// Each cubic control lies two thirds of the way from an end point toward the quadratic
		// control. For start (0,0), control (3,0) and end (3,3) this gives (2,0) and (3,1).
		this(start, new PointF(start.getX() + 2f / 3 * (control.getX() - start.getX()), start.getY() + 2f / 3 * (control.getY() - start.getY())),
				new PointF(end.getX() + 2f / 3 * (control.getX() - end.getX()), end.getY() + 2f / 3 * (control.getY() - end.getY())), end);
	}

	public Curve getCurve()
	{
		return curve;
	}
}
