package com.aspose.hinting;

/**
 * The control values ('cvt ') that instructions read and write.
 */
final class ControlValueTable
{
	private final short[] values;

	ControlValueTable(short[] values)
	{
		this.values = values;
	}

	short getValue(int index)
	{
		return values[index];
	}

	void setValue(int index, short value)
	{
		values[index] = value;
	}
}
