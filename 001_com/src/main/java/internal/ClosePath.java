package internal;

/**
 * Closes a contour that started at (x, y).
 */
public class ClosePath extends PathElement
{
	public double x;
	public double y;
	private GlyphContour path;

	public ClosePath(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	/** The contour this element closes. */
	public void setPath(GlyphContour path)
	{
		this.path = path;
	}

	public GlyphContour getPath()
	{
		return path;
	}

	@Override
	public PathElement copy()
	{
		ClosePath result = new ClosePath(x, y);
		result.path = path;
		return result;
	}

	@Override
	public void translate(double dx, double dy)
	{
		x += dx;
		y += dy;
	}
}
