package com.aspose.g.h.b;

/**
 * A line to a point.
 */
public class e extends c
{
	private final double x;
	private final double y;

	public e(double x, double y)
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
