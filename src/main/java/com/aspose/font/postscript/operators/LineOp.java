/*
 * A straight segment to (x, y). copy gives a new segment with the same point, and translate shifts
 * the point in place.
 */
package com.aspose.font.postscript.operators;

import com.aspose.font.outline.paths.PathSegment;

/**
 * lineto: a straight line to (x, y).
 */
public class LineOp extends PathSegment
{
	public double x;
	public double y;

	public LineOp(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public PathSegment copy()
	{
		return new LineOp(x, y);
	}

	@Override
	public void translate(double dx, double dy)
	{
		x += dx;
		y += dy;
	}
}
