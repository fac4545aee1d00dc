package internal;

/**
 * A unit vector (projection, dual projection or freedom vector).
 */
public class HintVector
{
	public double x;
	public double y;

	public HintVector(double x, double y)
	{
		set(x, y);
	}

	/** Sets the direction of (x, y), made unit length. */
	public void set(double x, double y)
	{
		double length = Math.sqrt(x * x + y * y);
		this.x = length == 0 ? 0 : x / length;
		this.y = length == 0 ? 0 : y / length;
	}
}
