/*
 * Starts a subpath at (x, y). copy returns a new segment with the same point, and translate shifts
 * the point in place.
 */
package com.aspose.font.postscript.operators;

import com.aspose.font.outline.paths.PathSegment;

/**
 * moveto: starts a subpath at (x, y).
 */
public class PathOp extends PathSegment
{
	public double x;
	public double y;

	public PathOp(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public PathSegment copy()
	{
		return new PathOp(x, y);
	}

	@Override
	public void translate(double dx, double dy)
	{
		x += dx;
		y += dy;
	}
}
