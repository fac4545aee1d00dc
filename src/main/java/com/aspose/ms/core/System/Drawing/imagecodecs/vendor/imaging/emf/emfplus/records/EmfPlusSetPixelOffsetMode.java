/*
 * Keeps the pixel offset mode in the first flag byte of the base record. The getter narrows it to
 * a byte, and the setter writes it unchanged.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.lang.Operators;

public class EmfPlusSetPixelOffsetMode extends EmfPlusPropertyRecordType
{
	public EmfPlusSetPixelOffsetMode(EmfPlusRecord source)
	{
		super(source);
	}

	public final byte getPixelOffsetMode()
	{
		return Operators.castToByte(getFirstFlagByte(), 6);
	}

	public final void setPixelOffsetMode(byte value)
	{
		setFirstFlagByte(value);
	}
}
