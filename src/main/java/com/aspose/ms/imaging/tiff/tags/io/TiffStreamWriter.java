/*
 * Turns SHORT and LONG values into 2 or 4 bytes in the chosen byte order and writes them to the
 * stream; position and seek pass straight through, so tags can read the position before and after
 * writing.
 */
package com.aspose.ms.imaging.tiff.tags.io;

import com.aspose.ms.System.IO.Stream;

/**
 * Writes TIFF values to a stream in the file's byte order: 0x4949 ("II") little-endian, 0x4D4D
 * ("MM") big-endian. SHORT is 2 bytes; LONG and offsets are 4.
 */
public class TiffStreamWriter
{
	private final Stream stream;
	private final boolean bigEndian;

	public TiffStreamWriter(Stream stream)
	{
		// With no order given the writer is little-endian.
		this(stream, 0x4949);
	}

	public TiffStreamWriter(Stream stream, int byteOrder)
	{
		this.stream = stream;
		// Only the low 16 bits are compared; any value other than 0x4D4D, valid or not, means
		// little-endian.
		this.bigEndian = (byteOrder & 0xffff) == 0x4D4D;
	}

	public Stream getStream()
	{
		return stream;
	}

	public long getPosition()
	{
		return stream.getPosition();
	}

	public void seek(long offset, int origin)
	{
		stream.seek(offset, origin);
	}

	public void writeBytes(byte[] bytes, int offset, int count)
	{
		stream.write(bytes, offset, count);
	}

	public void writeShort(short value)
	{
		writeValue(value & 0xffff, 2);
	}

	public void writeEntryCount(int count)
	{
		writeShort((short) count);
	}

	public void writeLong(long value)
	{
		// Masked to 32 bits, so a negative long is written as its low four bytes.
		writeValue(value & 0xffffffffL, 4);
	}

	public void writeOffset(long offset)
	{
		writeLong(offset);
	}

	private void writeValue(long value, int size)
	{
		byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++)
		{
			// Byte i holds bits 8i to 8i+7; big-endian mirrors the index, so 0x1234 is written 12
			// 34 and little-endian 34 12.
			bytes[bigEndian ? size - 1 - i : i] = (byte) (value >>> (8 * i));
		}
		stream.write(bytes, 0, size);
	}
}
