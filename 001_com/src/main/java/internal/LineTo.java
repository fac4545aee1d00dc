package internal;

/**
 * A straight line to (x, y).
 */
public class LineTo extends PathElement
{
	public double x;
	public double y;

	public LineTo(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public PathElement copy()
	{
		return new LineTo(x, y);
	}

	@Override
	public void translate(double dx, double dy)
	{
		x += dx;
		y += dy;
	}
}
