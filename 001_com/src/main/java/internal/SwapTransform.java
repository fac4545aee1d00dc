package internal;

/**
 * The x axis.
 */
public class SwapTransform extends PointTransform
{
	@Override
	public double project(double x, double y)
	{
		return x;
	}

	@Override
	public void move(Outline outline, int point, double distance)
	{
		outline.xs[point] += distance;
		outline.touchedX[point] = true;
	}
}
