package internal;

/**
 * Starts a contour at (x, y).
 */
public class MoveTo extends PathElement
{
	public double x;
	public double y;

	public MoveTo(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public PathElement copy()
	{
		return new MoveTo(x, y);
	}

	@Override
	public void translate(double dx, double dy)
	{
		x += dx;
		y += dy;
	}
}
