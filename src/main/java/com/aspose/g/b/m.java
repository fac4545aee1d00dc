package com.aspose.g.b;

/**
 * The head table of a font being rebuilt, with the values that change when its glyphs are rebuilt.
 */
public class m extends v
{
	/** unitsPerEm. */
	public final int a;
	/** flags. */
	public int b;
	/** macStyle. */
	public final int c;

	public m(byte[] data)
	{
		super("head", data);
		// The whole-font checksum is worked out again when the font is written, over a zero adjustment.
		for (int i = 8; i < 12 && i < data.length; i++)
			data[i] = 0;
		b = u16(data, 16);
		a = u16(data, 18);
		c = u16(data, 44);
	}

	static int u16(byte[] data, int offset)
	{
		return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
	}

	static void put(byte[] data, int offset, int value)
	{
		data[offset] = (byte) (value >> 8);
		data[offset + 1] = (byte) value;
	}

	/** flags. */
	public void a(int flags)
	{
		b = flags & 0xFFFF;
		put(e, 16, b);
	}

	/** yMax. */
	public void a(short value)
	{
		put(e, 42, value);
	}

	/** xMax. */
	public void b(short value)
	{
		put(e, 40, value);
	}

	/** yMin. */
	public void c(short value)
	{
		put(e, 38, value);
	}

	/** xMin. */
	public void d(short value)
	{
		put(e, 36, value);
	}

	/** indexToLocFormat (1: long offsets). */
	public void e(short value)
	{
		put(e, 50, value);
	}
}
