/*
 * Appends bytes to a fixed-size array; only the first getCount bytes of getBuffer hold written
 * data.
 */
package com.aspose.bitstream;

class FixedByteBuffer
{
	private byte[] buffer;
	private int count;

	public FixedByteBuffer(int initialSize)
	{
		buffer = new byte[initialSize];
	}

	public void write(byte value)
	{
		buffer[count++] = value;
	}

	public byte[] getBuffer()
	{
		return buffer;
	}

	public int getCount()
	{
		return count;
	}
}
