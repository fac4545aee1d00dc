package com.aspose.font.postscript.operators;

import com.aspose.font.outline.paths.PathSegment;

/**
 * curveto: a cubic Bezier curve through (x1, y1) and (x2, y2) to (x3, y3).
 */
public class CurveOp extends PathSegment
{
	public double x1;
	public double y1;
	public double x2;
	public double y2;
	public double x3;
	public double y3;

	public CurveOp(double x1, double y1, double x2, double y2, double x3, double y3)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
	}

	@Override
	public PathSegment copy()
	{
		return new CurveOp(x1, y1, x2, y2, x3, y3);
	}

	@Override
	public void translate(double dx, double dy)
	{
		x1 += dx;
		y1 += dy;
		x2 += dx;
		y2 += dy;
		x3 += dx;
		y3 += dy;
	}
}
