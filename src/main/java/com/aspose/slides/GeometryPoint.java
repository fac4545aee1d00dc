package com.aspose.slides;

/**
 * A point of a preset geometry (a corner of its text rectangle), as literals or encoded guide
 * references.
 */
class GeometryPoint
{
	final long x;
	final long y;

	GeometryPoint(long x, long y)
	{
		this.x = x;
		this.y = y;
	}
}
