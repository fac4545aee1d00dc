package com.aspose.font.geometry;

/**
 * A box given by its lower-left and upper-right corners, in glyph units.
 */
public class BoundingBox
{
	public final double left;
	public final double bottom;
	public final double right;
	public final double top;

	public BoundingBox(double left, double bottom, double right, double top)
	{
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.top = top;
	}
}
