/*
 * Describes a run of characters as two plain ints, a first index and a length. Both are stored
 * without bounds checks, so zero or negative values pass through.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A range of characters of a string format.
 */
public class EmfPlusCharacterRange extends EmfPlusStructureObjectType
{
	private int first;

	public int getFirst()
	{
		return first;
	}

	public void setFirst(int value)
	{
		first = value;
	}

	private int length;

	public int getLength()
	{
		return length;
	}

	public void setLength(int value)
	{
		length = value;
	}
}
