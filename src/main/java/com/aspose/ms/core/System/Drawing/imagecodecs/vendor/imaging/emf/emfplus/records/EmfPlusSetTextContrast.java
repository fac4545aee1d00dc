/*
 * Keeps the text contrast in the low 12 bits of the base record flags and leaves the top 4 bits
 * untouched.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.ArgumentOutOfRangeException;

public class EmfPlusSetTextContrast extends EmfPlusPropertyRecordType
{
	public EmfPlusSetTextContrast(EmfPlusRecord source)
	{
		super(source);
	}

	public final short getTextContrast()
	{
		return (short)(getFlags() & 0x0FFF);
	}

	public final void setTextContrast(short value)
	{
		// Only values from 1000 to 2200 inclusive are accepted. Since 2200 is 0x898, every allowed
		// value fits the 12-bit field, and the OR below cannot reach the top bits.
		if (1000 <= value && value <= 2200)
		{
			final short Mask = (short)0xF000;
			setFlags((short)(getFlags() & (~0x0FFF)));
			setFlags((short)(getFlags() | value));
		}
		else
		{
			throw new ArgumentOutOfRangeException("value");
		}
	}
}
