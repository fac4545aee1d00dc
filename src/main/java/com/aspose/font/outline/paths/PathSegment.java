package com.aspose.font.outline.paths;

/**
 * One segment of a glyph path, in glyph units.
 */
public abstract class PathSegment
{
	public abstract PathSegment copy();

	/** Moves the segment's points by (dx, dy). */
	public abstract void translate(double dx, double dy);
}
