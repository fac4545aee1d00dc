/*
 * Holds a path as a point count, flags, a reserved short, the points, their types and trailing
 * padding bytes. The points sit in an untyped Array, so code reading them must know which point
 * class the flags select before casting elements. The count, flags and arrays are set
 * independently and never cross-checked.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.System.Array;

/**
 * A path object: points (Point, relative Point or PointF by the flags) and the point types.
 */
public class EmfPlusPath extends EmfPlusGraphicsObjectType
{
	private int pathPointCount;

	public int getPathPointCount()
	{
		return pathPointCount;
	}

	public void setPathPointCount(int value)
	{
		pathPointCount = value;
	}

	/**
	 * Held as a short, so a value with bit 15 set reads back negative; mask it with 0xFFFF to get
	 * the unsigned value.
	 */
	private short pathPointFlags;

	public short getPathPointFlags()
	{
		return pathPointFlags;
	}

	public void setPathPointFlags(short value)
	{
		pathPointFlags = value;
	}

	private short reserved;

	public short getReserved()
	{
		return reserved;
	}

	public void setReserved(short value)
	{
		reserved = value;
	}

	private Array pathPoints;

	public Array getPathPoints()
	{
		return pathPoints;
	}

	public void setPathPoints(Array value)
	{
		pathPoints = value;
	}

	private EmfPlusBasePointType[] pathPointTypes;

	public EmfPlusBasePointType[] getPathPointTypes()
	{
		return pathPointTypes;
	}

	public void setPathPointTypes(EmfPlusBasePointType[] value)
	{
		pathPointTypes = value;
	}

	private byte[] alignmentPadding;

	public byte[] getAlignmentPadding()
	{
		return alignmentPadding;
	}

	public void setAlignmentPadding(byte[] value)
	{
		alignmentPadding = value;
	}
}
