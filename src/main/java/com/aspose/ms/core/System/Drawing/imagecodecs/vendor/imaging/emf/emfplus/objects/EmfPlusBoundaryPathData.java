/*
 * Pairs an integer size with the path it goes with for a path gradient boundary. Neither setter
 * checks the size against the path.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A path gradient boundary given by a path.
 */
public class EmfPlusBoundaryPathData extends EmfPlusBoundaryBase
{
	private int boundaryPathSize;

	public int getBoundaryPathSize()
	{
		return boundaryPathSize;
	}

	public void setBoundaryPathSize(int value)
	{
		boundaryPathSize = value;
	}

	private EmfPlusPath boundaryPathData;

	public EmfPlusPath getBoundaryPathData()
	{
		return boundaryPathData;
	}

	public void setBoundaryPathData(EmfPlusPath value)
	{
		boundaryPathData = value;
	}
}
