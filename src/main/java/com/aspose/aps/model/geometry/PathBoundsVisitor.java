/*
 * Gathers the points of every poly-line and Bezier segment a visit reaches into one list, then
 * bounds them after an affine matrix; reusing the visitor keeps adding to that list. Bezier
 * control points may reach past the curve, so the box can be larger.
 */
package com.aspose.aps.model.geometry;

import com.aspose.aps.model.BezierSegment;
import com.aspose.aps.model.GraphicsVisitor;
import com.aspose.aps.model.PolyLineSegment;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the points of a path's segments; path.getBounds(matrix) gives their bounds after the
 * matrix (a Bezier curve lies inside its control points).
 */
public class PathBoundsVisitor extends GraphicsVisitor
{
	public final PointPath path = new PointPath();

	@Override
	public void visitPolyLineSegment(PolyLineSegment host)
	{
		path.add(host.getPoints());
	}

	@Override
	public void visitBezierSegment(BezierSegment host)
	{
		path.add(host.getPoints());
	}

	/** The points of a path. */
	public static class PointPath
	{
		private final List<PointF> points = new ArrayList<PointF>();

		void add(PointF[] values)
		{
			for (PointF p : values)
			{
				points.add(p);
			}
		}

		public RectangleF getBounds(Matrix matrix)
		{
			// With no points the result is an empty box at the origin.
			if (points.isEmpty())
			{
				return new RectangleF(0, 0, 0, 0);
			}
			// Elements are m11, m12, m21, m22, dx, dy; with scale 2 and offset (10, 0), point (3,
			// 4) maps to (16, 8).
			float[] m = matrix.getElements();
			float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
			for (PointF p : points)
			{
				float x = p.getX() * m[0] + p.getY() * m[2] + m[4];
				float y = p.getX() * m[1] + p.getY() * m[3] + m[5];
				left = Math.min(left, x);
				top = Math.min(top, y);
				right = Math.max(right, x);
				bottom = Math.max(bottom, y);
			}
			return new RectangleF(left, top, right - left, bottom - top);
		}
	}
}
