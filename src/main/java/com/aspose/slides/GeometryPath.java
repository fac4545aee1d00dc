package com.aspose.slides;

/**
 * One connection site of a preset geometry: position x, y and angle, as literals or encoded guide
 * references.
 */
class GeometryPath
{
	final long x;
	final long y;
	final long angle;

	GeometryPath(long x, long y, long angle)
	{
		this.x = x;
		this.y = y;
		this.angle = angle;
	}
}
