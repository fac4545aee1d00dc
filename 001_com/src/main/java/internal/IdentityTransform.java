package internal;

/**
 * The y axis.
 */
public class IdentityTransform extends PointTransform
{
	@Override
	public double project(double x, double y)
	{
		return y;
	}

	@Override
	public void move(Outline outline, int point, double distance)
	{
		outline.ys[point] += distance;
		outline.touchedY[point] = true;
	}
}
