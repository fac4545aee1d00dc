/*
 * Measures and moves along x only: project ignores y, and move shifts x and marks only touchedX.
 */
package com.aspose.hinting;

/**
 * The x axis.
 */
final class XAxisProjector extends Projector
{
	@Override
	double project(double x, double y)
	{
		return x;
	}

	@Override
	void move(GlyphOutline outline, int point, double distance)
	{
		outline.xCoordinates[point] += distance;
		outline.touchedX[point] = true;
	}
}
