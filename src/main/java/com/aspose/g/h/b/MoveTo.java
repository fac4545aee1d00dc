package com.aspose.g.h.b;

/**
 * Starts a contour at a point.
 */
public class MoveTo extends PathItem
{
	private final double x;
	private final double y;

	public MoveTo(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double a()
	{
		return x;
	}

	public double b()
	{
		return y;
	}
}
