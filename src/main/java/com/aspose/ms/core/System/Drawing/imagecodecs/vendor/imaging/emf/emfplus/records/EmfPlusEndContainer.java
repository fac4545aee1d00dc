package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Closes the graphics container opened under a stack index.
 */
public class EmfPlusEndContainer extends EmfPlusStateRecordType
{
	public EmfPlusEndContainer(EmfPlusRecord source)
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
