package com.aspose.pcl.document;

/**
 * A shape of a path element, in the element's coordinates, with its paint g.
 */
public abstract class Shape
{
	/**
	 * How a shape is painted: d the fill colour, e whether it is filled.
	 */
	public static class Paint
	{
		public PclColor d;
		public boolean e;
	}

	public final Paint g = new Paint();
}
