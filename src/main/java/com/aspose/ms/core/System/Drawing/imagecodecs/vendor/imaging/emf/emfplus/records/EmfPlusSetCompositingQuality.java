/*
 * Keeps the compositing quality in the first flag byte of the base record. The getter narrows it
 * to a byte, and the setter writes the value unchanged.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.lang.Operators;

public class EmfPlusSetCompositingQuality extends EmfPlusPropertyRecordType
{
	public EmfPlusSetCompositingQuality(EmfPlusRecord source)
	{
		super(source);
	}

	public final byte getCompositingQuality()
	{
		return Operators.castToByte(getFirstFlagByte(), 6);
	}

	public final void setCompositingQuality(byte value)
	{
		setFirstFlagByte(value);
	}
}
