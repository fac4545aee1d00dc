package internal;

/**
 * One element of a glyph outline, in glyph units.
 */
public abstract class PathElement
{
	/** A copy of this element. */
	public abstract PathElement copy();

	/** Moves the element's points by (dx, dy). */
	public abstract void translate(double dx, double dy);
}
