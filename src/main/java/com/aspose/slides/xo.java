package com.aspose.slides;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

/**
 * One entry of a shape's property table: a 14-bit property id with its isBid flag. The fixed part
 * (6 bytes) is written by writeHeader; a complex entry also has data that follows the table.
 */
abstract class xo
{
	private final int id;
	private final boolean isBid;

	xo(int id, boolean isBid)
	{
		this.id = id;
		this.isBid = isBid;
	}

	/** The property id. */
	int byte_()
	{
		return id;
	}

	/** True when the value is a blip id. */
	boolean case_()
	{
		return isBid;
	}

	abstract void writeHeader(BinaryWriter writer);

	/** Reads the complex data; a simple entry has none. */
	void readData(BinaryReader stream)
	{
	}

	/** Writes the complex data; a simple entry has none. */
	void writeData(BinaryWriter writer)
	{
	}

	/** The bytes the entry takes: 6 for the fixed part plus any complex data. */
	abstract int getSize();

	void do__2(BinaryWriter writer)
	{
		writeHeader(writer);
	}

	int int_()
	{
		return getSize();
	}
}
