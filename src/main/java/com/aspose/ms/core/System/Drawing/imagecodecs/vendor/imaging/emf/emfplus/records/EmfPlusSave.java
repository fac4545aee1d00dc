/*
 * Carries the stack index of a save record as a plain int. The rest of the record's data comes
 * from the source record passed to the base constructor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

public class EmfPlusSave extends EmfPlusStateRecordType
{
	private int stackIndex;

	public EmfPlusSave(EmfPlusRecord source)
	{
		super(source);
	}

	public final int getStackIndex()
	{
		return this.stackIndex;
	}

	public final void setStackIndex(int value)
	{
		this.stackIndex = value;
	}
}
