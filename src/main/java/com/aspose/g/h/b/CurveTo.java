/*
 * Holds one cubic segment of a glyph path; its start point is not stored.
 */
package com.aspose.g.h.b;

/**
 * A cubic curve: two control points and the end point.
 */
public class CurveTo extends PathItem
{
	private final double x1, y1, x2, y2, x3, y3;

	public CurveTo(double x1, double y1, double x2, double y2, double x3, double y3)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
	}

	/**
	 * a and b return the first control point, d and e the second, f and g the end.
	 */
	public double a() { return x1; }

	public double b() { return y1; }

	public double d() { return x2; }

	public double e() { return y2; }

	public double f() { return x3; }

	public double g() { return y3; }
}
