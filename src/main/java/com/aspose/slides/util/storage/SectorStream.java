package com.aspose.slides.util.storage;

import com.aspose.ms.System.IO.MemoryStream;

/**
 * A chain of 32-bit sector numbers (a FAT or a DIFAT), held as little-endian entries in a stream.
 */
public class SectorStream
{
	private final MemoryStream entries;

	public SectorStream()
	{
		this(new MemoryStream());
	}

	public SectorStream(MemoryStream entries)
	{
		this.entries = entries;
	}

	public int getCount()
	{
		return (int) (entries.getLength() / 4);
	}

	public long getEntry(long index)
	{
		byte[] data = entries.getBuffer();
		int offset = (int) (index * 4);
		return ((data[offset] & 0xffL) | (data[offset + 1] & 0xffL) << 8 | (data[offset + 2] & 0xffL) << 16
				| (data[offset + 3] & 0xffL) << 24);
	}

	public void addEntry(long value)
	{
		entries.seek(entries.getLength());
		byte[] data = { (byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24) };
		entries.write(data, 0, 4);
	}

	/** The entries as they go to disk. */
	public MemoryStream toByteStream()
	{
		return entries;
	}
}
