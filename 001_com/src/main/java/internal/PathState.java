package internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a charstring's path is: its origin, the current point, and the elements drawn so far.
 */
public class PathState
{
	public static final class Lines
	{
		public final List<PathElement> items = new ArrayList<PathElement>();
	}

	public PointD origin = new PointD(0.0, 0.0);
	public PointD current;
	public final Lines lines = new Lines();

	/** The current point, the origin until something is drawn. */
	PointD currentPoint()
	{
		if (current == null)
		{
			current = new PointD(origin.x, origin.y);
		}
		return current;
	}
}
