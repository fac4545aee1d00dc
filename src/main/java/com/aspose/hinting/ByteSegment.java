package com.aspose.hinting;

/**
 * A run of instruction bytes inside an array; the end index is inclusive.
 */
final class ByteSegment
{
	private final byte[] data;
	private final int startIndex;
	private final int endIndex;

	/** The whole array; a null array is an empty program. */
	ByteSegment(byte[] data)
	{
		this(data == null ? new byte[0] : data, 0, data == null ? -1 : data.length - 1);
	}

	/** The bytes data[startIndex..endIndex]. */
	ByteSegment(byte[] data, int startIndex, int endIndex)
	{
		this.data = data;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	byte[] getData()
	{
		return data;
	}

	int getStartIndex()
	{
		return startIndex;
	}

	int getEndIndex()
	{
		return endIndex;
	}

	byte getByte(int index)
	{
		return data[index];
	}
}
