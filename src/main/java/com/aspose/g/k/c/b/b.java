package com.aspose.g.k.c.b;

import com.aspose.ms.System.d.m;

/**
 * Big-endian writer of font data into a memory stream.
 */
public class b
{
	private m stream;
	private final boolean leaveOpen;

	public b(m stream)
	{
		this(stream, false);
	}

	/** With leaveOpen the stream stays open when the writer is disposed. */
	public b(m stream, boolean leaveOpen)
	{
		this.stream = stream;
		this.leaveOpen = leaveOpen;
	}

	/** BYTE. */
	public void b(byte value)
	{
		stream.writeByte(value);
	}

	/** SHORT. */
	public void a(short value)
	{
		stream.writeByte((byte) (value >> 8));
		stream.writeByte((byte) value);
	}

	/** USHORT. */
	public void a(int value)
	{
		a((short) value);
	}

	/** ULONG. */
	public void a(long value)
	{
		a((short) (value >> 16));
		a((short) value);
	}

	/** F2DOT14. */
	public void a(double value)
	{
		a((short) Math.round(value * 16384.0));
	}

	public void a(byte[] bytes)
	{
		stream.write(bytes, 0, bytes.length);
	}

	/** The number of bytes written. */
	public long a()
	{
		return stream.getLength();
	}

	public void dispose()
	{
		if (!leaveOpen && stream != null)
			stream.close();
		stream = null;
	}
}
