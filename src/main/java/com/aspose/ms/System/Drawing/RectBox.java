package com.aspose.ms.System.Drawing;

/**
 * A RectangleF under the name 001's layout engine uses.
 */
public class RectBox extends RectangleF
{
	public RectBox()
	{
	}

	public RectBox(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}

	/** Whether the two rectangles are equal (both null counts as equal). */
	public static boolean areEqual(RectangleF left, RectangleF right)
	{
		return left == null ? right == null : left.equals(right);
	}
}
