package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of path point types; the data byte holds the type and flags.
 */
public abstract class EmfPlusBasePointType extends EmfPlusStructureObjectType
{
	private int data;

	public int getData()
	{
		return data;
	}

	public void setData(int value)
	{
		data = value;
	}
}
