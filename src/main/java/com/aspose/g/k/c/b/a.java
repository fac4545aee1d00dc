package com.aspose.g.k.c.b;

import com.aspose.ms.System.IO.EndOfStreamException;

/**
 * Big-endian reader of font data (the TrueType data types).
 */
public class a
{
	private byte[] data;
	private int position;

	public a(com.aspose.g.i.e source)
	{
		this.data = source.b();
	}

	private int next()
	{
		if (position >= data.length)
			throw new EndOfStreamException();
		return data[position++] & 0xFF;
	}

	/** BYTE. */
	public byte j()
	{
		return (byte) next();
	}

	/** CHAR (signed byte). */
	public byte g()
	{
		return (byte) next();
	}

	/** USHORT. */
	public int k()
	{
		int hi = next();
		return (hi << 8) | next();
	}

	/** SHORT. */
	public short i()
	{
		return (short) k();
	}

	/** FWORD. */
	public short f()
	{
		return i();
	}

	/** F2DOT14. */
	public double h()
	{
		return i() / 16384.0;
	}

	/** ULONG. */
	public long l()
	{
		long hi = k();
		return (hi << 16) | k();
	}

	/** A tag of n ASCII characters. */
	public String b(int n)
	{
		StringBuilder sb = new StringBuilder(n);
		for (int i = 0; i < n; i++)
			sb.append((char) next());
		return sb.toString();
	}

	/** n bytes. */
	public byte[] a(int n)
	{
		if (n < 0 || position + n > data.length)
			throw new EndOfStreamException();
		byte[] bytes = new byte[n];
		System.arraycopy(data, position, bytes, 0, n);
		position += n;
		return bytes;
	}

	/** Moves to a position. */
	public void a(long pos)
	{
		position = (int) pos;
	}

	/** The position. */
	public long a()
	{
		return position;
	}

	/** The length. */
	public long b()
	{
		return data.length;
	}

	public void dispose()
	{
		data = null;
	}
}
