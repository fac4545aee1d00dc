package com.aspose.font.io;

/**
 * The bytes of a charstring (or subroutine) to read: a window on a larger array.
 */
public class CharStringReader
{
	public byte[] data;
	public int offset;
	public int length;

	public void read(byte[] data, int offset, int length)
	{
		this.data = data;
		this.offset = offset;
		this.length = length;
	}

	public void close()
	{
		data = null;
		offset = 0;
		length = 0;
	}
}
