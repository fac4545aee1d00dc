package com.aspose.font.postscript.geometry;

/**
 * A point in glyph units.
 */
public class Point
{
	public double x;
	public double y;

	public Point(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
}
