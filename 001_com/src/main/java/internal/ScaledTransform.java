package internal;

/**
 * A direction given by a unit vector.
 */
public class ScaledTransform extends PointTransform
{
	private final double x;
	private final double y;

	public ScaledTransform(HintVector vector)
	{
		x = vector.x;
		y = vector.y;
	}

	@Override
	public double project(double px, double py)
	{
		return px * x + py * y;
	}

	@Override
	public void move(Outline outline, int point, double distance)
	{
		outline.xs[point] += distance * x;
		outline.ys[point] += distance * y;
		if (x != 0)
			outline.touchedX[point] = true;
		if (y != 0)
			outline.touchedY[point] = true;
	}
}
