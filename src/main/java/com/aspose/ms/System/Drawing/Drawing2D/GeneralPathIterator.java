/*
 * Walks a GraphicsPath one segment at a time, with typeIndex in its type array and pointIndex in
 * its flat coordinate array.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

public class GeneralPathIterator
{
	private int typeIndex = 0;
	private int pointIndex = 0;
	private final GraphicsPath path;
	// number of coordinates per segment type
	private static int[] segmentLengths = {2, 2, 4, 6, 2};

	public GeneralPathIterator(GraphicsPath gp)
	{
		path = gp;
	}

	public boolean isDone()
	{
		if (typeIndex >= path._getPointCount())
		{
			return true;
		}
		return false;
	}

	public void next()
	{
		int type = path.getPathTypes()[typeIndex] & 7;
		// The low three bits pick the segment kind. A cubic (type 3) has six coordinates, so it
		// moves typeIndex by 3 and pointIndex by 6.
		typeIndex += segmentLengths[type] / 2;
		pointIndex += segmentLengths[type];
	}

	public int currentSegment(double[] coords)
	{
		int type = path.getPathTypes()[typeIndex];
		type &= 7;
		int cnt = segmentLengths[type];
		int pt = pointIndex;
		int i = 0;
		path.getCoordinates();
		for (i = 0; i < cnt; i++)
		{
			coords[i] = path.getCoordinates()[pointIndex + i];
		}
		// Returns the type entry of the segment's last point.
		return path.getPathTypes()[typeIndex + cnt / 2 - 1];
	}
}
