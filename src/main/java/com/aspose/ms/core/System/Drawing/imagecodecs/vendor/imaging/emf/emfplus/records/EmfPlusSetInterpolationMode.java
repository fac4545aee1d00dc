/*
 * Keeps the interpolation mode in the first flag byte of the base record. The getter narrows it to
 * a byte, and the setter writes the value unchanged.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.lang.Operators;

public class EmfPlusSetInterpolationMode extends EmfPlusPropertyRecordType
{
	public EmfPlusSetInterpolationMode(EmfPlusRecord source)
	{
		super(source);
	}

	public final byte getInterpolationMode()
	{
		return Operators.castToByte(getFirstFlagByte(), 6);
	}

	public final void setInterpolationMode(byte value)
	{
		setFirstFlagByte(value);
	}
}
