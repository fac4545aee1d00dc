package internal;

/**
 * The line that closes a contour, back to its start (x, y).
 */
public class CloseLine extends LineTo
{
	public CloseLine(double x, double y)
	{
		super(x, y);
	}

	@Override
	public PathElement copy()
	{
		return new CloseLine(x, y);
	}
}
