package com.aspose.hinting;

/**
 * A direction of the graphics state (projection or freedom vector).
 */
final class HintVector
{
	private double x;
	private double y;

	HintVector(double x, double y)
	{
		set(x, y);
	}

	void set(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	double getX()
	{
		return x;
	}

	double getY()
	{
		return y;
	}
}
