package com.aspose.email;

/**
 * A MAPI property: its tag (id in the high word, type in the low word) and its value bytes as
 * stored (fixed-size values in little-endian order, strings and binaries as their bytes).
 */
public final class MapiProperty
{
	private final long tag;
	private final byte[] data;

	public MapiProperty(long tag, byte[] data)
	{
		this.tag = tag;
		this.data = data;
	}

	public long getTag()
	{
		return tag;
	}

	public int getType()
	{
		return (int) (tag & 0xFFFF);
	}

	public byte[] getData()
	{
		return data;
	}
}
