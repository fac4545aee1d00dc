/*
 * Packs two settings into the base record flags: bit 0 is the anti-aliasing switch, and bits 1 to
 * 7 hold the smoothing mode.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.lang.Operators;

public class EmfPlusSetAntiAliasMode extends EmfPlusPropertyRecordType
{
	public EmfPlusSetAntiAliasMode(EmfPlusRecord source)
	{
		super(source);
	}

	public final byte getSmoothingMode()
	{
		// Example: flags 0x000B give (0x0B & 0xFE) >> 1 = 5, and bit 0 stays set for
		// getAntiAliasing.
		return (byte)((getFlags() & 0x00FE) >> 1);
	}

	public final void setSmoothingMode(byte value)
	{
		final short Mask = (short)0xFF01;
		// Clears bits 1 to 7 first so the OR below cannot mix old and new mode bits. Bit 0 and the
		// high byte keep their values.
		setFlags((short)(getFlags() & (~0xFE)));
		// Shifting left by one moves the mode into bits 1 to 7. For example, value 5 becomes 0x0A.
		setFlags((short)(getFlags() | Operators.castToInt32((byte)(Operators.castToInt32(value, 6) << 1), 6)));
	}

	public final boolean getAntiAliasing()
	{
		return getFlagBit(0);
	}

	public final void setAntiAliasing(boolean value)
	{
		setFlagBit(0, value);
	}
}
