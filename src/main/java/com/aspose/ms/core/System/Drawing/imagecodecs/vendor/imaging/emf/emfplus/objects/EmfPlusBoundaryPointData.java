/*
 * Holds a point count and an array of PointF. The array is stored by reference, so changes the
 * caller makes later show here too, and the count is never recomputed from it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF;

/**
 * A path gradient boundary given by points.
 */
public class EmfPlusBoundaryPointData extends EmfPlusBoundaryBase
{
	private int boundaryPointCount;

	public int getBoundaryPointCount()
	{
		return boundaryPointCount;
	}

	public void setBoundaryPointCount(int value)
	{
		boundaryPointCount = value;
	}

	private PointF[] boundaryPointData;

	public PointF[] getBoundaryPointData()
	{
		return boundaryPointData;
	}

	public void setBoundaryPointData(PointF[] value)
	{
		boundaryPointData = value;
	}
}
