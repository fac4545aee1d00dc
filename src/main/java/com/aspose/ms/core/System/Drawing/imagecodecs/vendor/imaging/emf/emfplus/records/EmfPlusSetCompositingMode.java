/*
 * Keeps the compositing mode in the first flag byte of the base record. The getter narrows it to a
 * byte, and the setter writes the value unchanged.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.lang.Operators;

public class EmfPlusSetCompositingMode extends EmfPlusPropertyRecordType
{
	public EmfPlusSetCompositingMode(EmfPlusRecord source)
	{
		super(source);
	}

	public final byte getCompositingMode()
	{
		return Operators.castToByte(getFirstFlagByte(), 6);
	}

	public final void setCompositingMode(byte value)
	{
		setFirstFlagByte(value);
	}
}
