package com.aspose.g.e;

/**
 * A bounding box: a xMin, b yMin, c xMax, d yMax.
 */
public class a
{
	public double a;
	public double b;
	public double c;
	public double d;
}
