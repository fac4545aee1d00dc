package com.aspose.g.k.d;

/**
 * A TrueType glyph outline as the glyf table holds it: contour end points, point flags,
 * coordinates in font units, and the glyph's instructions.
 */
public class a
{
	/** The number of contours. */
	public short a;
	/** The last point of each contour. */
	public int[] b = new int[0];
	/** The point flags (bit 0: on the curve). */
	public byte[] c = new byte[0];
	/** The number of points. */
	public int d;
	/** The x of each point. */
	public double[] e = new double[0];
	/** The y of each point. */
	public double[] f = new double[0];
	/** Points touched in x and in y by the instructions. */
	public boolean[] g = new boolean[0];
	public boolean[] h = new boolean[0];
	/** The glyph's instructions. */
	public byte[] i = new byte[0];

	/** An outline with no contours (an empty glyph). */
	public static a b()
	{
		return new a();
	}

	/** A new outline, filled in by the parser. */
	public static a c()
	{
		return new a();
	}

	/** Whether a point is on the curve. */
	public final boolean isOnCurve(int point)
	{
		return (c[point] & 1) != 0;
	}
}
