package com.aspose.pcl.document;

import java.util.List;

/**
 * Vector graphics placed on the page under the PDF composer's names: its size (c, d), origin
 * (a, b; the lower left corner), the shapes c (the block's fills), the lines d (its paths: each
 * a polyline x0, y0, x1, y1 … in page points with its colour and width), and e its placement (l
 * the print direction in degrees).
 */
public class PathElement extends PclBlock
{
	/** The placement of the element: l the rotation in degrees. */
	public static class Placement
	{
		public int l;
	}

	/** A stroked polyline. */
	public static class Line
	{
		public final float[] points;
		public final PclColor color;
		public final float width;

		public Line(float[] points, PclColor color, float width)
		{
			this.points = points;
			this.color = color;
			this.width = width;
		}
	}

	public final List<Shape> c = fills;
	public final List<Line> d = paths;
	public final Placement e = new Placement();

	public PathElement(float width, float height)
	{
		c(width);
		d(height);
	}
}
