package com.aspose.hinting;

/**
 * The direction of a vector, read at each use so later changes of the vector apply; a zero vector
 * means the x axis.
 */
final class VectorProjector extends Projector
{
	private final HintVector vector;

	VectorProjector(HintVector vector)
	{
		this.vector = vector;
	}

	@Override
	double project(double x, double y)
	{
		double length = Math.hypot(vector.getX(), vector.getY());
		if (length == 0.0)
		{
			return x;
		}
		return (x * vector.getX() + y * vector.getY()) / length;
	}

	@Override
	void move(GlyphOutline outline, int point, double distance)
	{
		double length = Math.hypot(vector.getX(), vector.getY());
		double unitX = length == 0.0 ? 1.0 : vector.getX() / length;
		double unitY = length == 0.0 ? 0.0 : vector.getY() / length;
		if (unitX != 0.0)
		{
			outline.xCoordinates[point] += distance * unitX;
			outline.touchedX[point] = true;
		}
		if (unitY != 0.0)
		{
			outline.yCoordinates[point] += distance * unitY;
			outline.touchedY[point] = true;
		}
	}
}
