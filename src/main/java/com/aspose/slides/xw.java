package com.aspose.slides;

import com.aspose.ms.System.IO.BinaryWriter;

/**
 * A simple property: its 32-bit value is held in the fixed entry itself.
 */
class xw extends xo
{
	private final long value;

	xw(int id, boolean isBid, long value)
	{
		super(id, isBid);
		this.value = value;
	}

	/** The value as an unsigned 32-bit number. */
	long do__3()
	{
		return value & 0xFFFFFFFFL;
	}

	// The names the shape formats (ShadowFormat, ThreeDFormat) read do__3 by.
	long getValue()
	{
		return do__3();
	}

	long getLongValue()
	{
		return do__3();
	}

	@Override
	void writeHeader(BinaryWriter writer)
	{
		writer.writeInt16((short)(byte_() | (case_() ? 0x4000 : 0)));
		writer.writeInt32((int)value);
	}

	@Override
	int getSize()
	{
		return 6;
	}
}
