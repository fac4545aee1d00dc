package com.aspose.g;

/**
 * The transform of a component glyph: a[0..3] the 2x2 matrix (xx, xy, yx, yy), a[4] and a[5] the shift.
 */
public class ag
{
	public double[] a = new double[] { 1, 0, 0, 1, 0, 0 };

	public double transformX(double x, double y)
	{
		return a[0] * x + a[2] * y + a[4];
	}

	public double transformY(double x, double y)
	{
		return a[1] * x + a[3] * y + a[5];
	}
}
