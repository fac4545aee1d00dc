package com.aspose.g.b;

/**
 * Writes big-endian values into the bytes of a font being written.
 */
public class d
{
	private final byte[] data;
	private int position;

	public d(byte[] data)
	{
		this.data = data;
	}

	/** USHORT. */
	public void b(int value)
	{
		data[position++] = (byte) (value >> 8);
		data[position++] = (byte) value;
	}

	/** ULONG. */
	public void a(long value)
	{
		b((int) (value >>> 16));
		b((int) value);
	}

	/** Moves to a position. */
	public void a(int position)
	{
		this.position = position;
	}
}
