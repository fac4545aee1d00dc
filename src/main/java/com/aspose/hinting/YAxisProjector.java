/*
 * Measures and moves along y only: project ignores x, and move shifts y and marks only touchedY.
 */
package com.aspose.hinting;

/**
 * The y axis.
 */
final class YAxisProjector extends Projector
{
	@Override
	double project(double x, double y)
	{
		return y;
	}

	@Override
	void move(GlyphOutline outline, int point, double distance)
	{
		outline.yCoordinates[point] += distance;
		outline.touchedY[point] = true;
	}
}
