package internal;

/**
 * Measures a distance along a direction (project) and moves a point along one (move), marking it
 * touched on the axes it moves on.
 */
public abstract class PointTransform
{
	public abstract double project(double x, double y);

	public abstract void move(Outline outline, int point, double distance);
}
