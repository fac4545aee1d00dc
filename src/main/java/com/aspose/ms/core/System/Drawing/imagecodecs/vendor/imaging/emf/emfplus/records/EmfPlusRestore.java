package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Restores the graphics state saved under a stack index.
 */
public class EmfPlusRestore extends EmfPlusStateRecordType
{
	public EmfPlusRestore(EmfPlusRecord source)
	{
		super(source);
	}

	private int stackIndex;

	public int getStackIndex()
	{
		return stackIndex;
	}

	public void setStackIndex(int value)
	{
		stackIndex = value;
	}
}
