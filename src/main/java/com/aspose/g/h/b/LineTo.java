/*
 * Holds the end point of one straight segment of a glyph path; a returns x, b returns y.
 */
package com.aspose.g.h.b;

/**
 * A line to a point.
 */
public class LineTo extends PathItem
{
	private final double x;
	private final double y;

	public LineTo(double x, double y)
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
