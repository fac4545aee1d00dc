/*
 * Converts primitive values to and from little-endian byte arrays. Every getBytes overload goes
 * through le, which emits the n low bytes of a long. Every reader goes through read, which checks
 * the index and rebuilds n bytes into a zero-extended long before narrowing or reinterpreting it.
 * Floating-point values travel as their raw IEEE bit patterns, so NaN payloads are kept. toString
 * renders the bytes as upper-case hex pairs.
 */
package com.aspose.ms.System;

/**
 * Bytes of primitive values in little-endian order, as .NET gives them on x86 and x64.
 */
public final class BitConverter
{
	public static final boolean IsLittleEndian = true;

	private BitConverter()
	{
	}

	/**
	 * Byte i holds bits 8i to 8i+7 of v, least significant first; for example, le(0x1234, 2) gives
	 * {0x34, 0x12}. Bits above the n-th byte are dropped, so a sign-extended negative still yields
	 * exactly n bytes.
	 */
	private static byte[] le(long v, int n)
	{
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++)
			b[i] = (byte) (v >>> (8 * i));
		return b;
	}

	private static long read(byte[] value, int startIndex, int n)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// startIndex must point inside the array even when n is small, so an empty array always
		// fails here.
		if (startIndex < 0 || startIndex >= value.length)
			throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		// Compared against value.length - n so that startIndex + n cannot overflow. For example,
		// length 6, startIndex 4 and n 4 gives 4 > 2 and throws.
		if (startIndex > value.length - n)
			throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		long v = 0;
		// Walks from the highest-addressed byte down, shifting left each time, so
		// value[startIndex] ends up as the low byte. The 0xFF mask stops each signed byte from
		// sign-extending.
		for (int i = n - 1; i >= 0; i--)
			v = (v << 8) | (value[startIndex + i] & 0xFF);
		return v;
	}

	public static byte[] getBytes(boolean value)
	{
		return new byte[] { (byte) (value ? 1 : 0) };
	}

	public static byte[] getBytes(char value)
	{
		return le(value, 2);
	}

	public static byte[] getBytes(short value)
	{
		return le(value, 2);
	}

	public static byte[] getBytes(int value)
	{
		return le(value, 4);
	}

	public static byte[] getBytes(long value)
	{
		return le(value, 8);
	}

	public static byte[] getBytesInt16(short value)
	{
		return le(value, 2);
	}

	public static byte[] getBytesInt32(int value)
	{
		return le(value, 4);
	}

	public static byte[] getBytesInt64(long value)
	{
		return le(value, 8);
	}

	/**
	 * The unsigned value arrives in an int, and only its low two bytes are kept.
	 */
	public static byte[] getBytesUInt16(int value)
	{
		return le(value, 2);
	}

	public static byte[] getBytesUInt32(long value)
	{
		return le(value, 4);
	}

	public static byte[] getBytesUInt64(long value)
	{
		return le(value, 8);
	}

	public static byte[] getBytesSingle(float value)
	{
		return le(Float.floatToRawIntBits(value), 4);
	}

	public static byte[] getBytesDouble(double value)
	{
		return le(Double.doubleToRawLongBits(value), 8);
	}

	public static boolean toBoolean(byte[] value, int startIndex)
	{
		return read(value, startIndex, 1) != 0;
	}

	public static char toChar(byte[] value, int startIndex)
	{
		return (char) read(value, startIndex, 2);
	}

	public static short toInt16(byte[] value, int startIndex)
	{
		// Narrowing turns the zero-extended 0..65535 into its signed form; for example, bytes FF
		// FF give -1.
		return (short) read(value, startIndex, 2);
	}

	public static int toUInt16(byte[] value, int startIndex)
	{
		// read zero-extends, so the result always lies in 0..65535.
		return (int) read(value, startIndex, 2);
	}

	public static int toInt32(byte[] value, int startIndex)
	{
		return (int) read(value, startIndex, 4);
	}

	public static long toUInt32(byte[] value, int startIndex)
	{
		// Returned in a long, 0..4294967295, because four bytes are zero-extended.
		return read(value, startIndex, 4);
	}

	public static long toInt64(byte[] value, int startIndex)
	{
		return read(value, startIndex, 8);
	}

	public static long toUInt64(byte[] value, int startIndex)
	{
		// Values above Long.MAX_VALUE come back negative: the same 64 bits, read as signed.
		return read(value, startIndex, 8);
	}

	public static float toSingle(byte[] value, int startIndex)
	{
		return Float.intBitsToFloat((int) read(value, startIndex, 4));
	}

	public static double toDouble(byte[] value, int startIndex)
	{
		return Double.longBitsToDouble(read(value, startIndex, 8));
	}

	public static long doubleToInt64Bits(double value)
	{
		return Double.doubleToRawLongBits(value);
	}

	public static double int64BitsToDouble(long value)
	{
		return Double.longBitsToDouble(value);
	}

	/** toUInt32 under the name 001's Container uses. */
	public static long readUInt32(byte[] value, int startIndex)
	{
		return toUInt32(value, startIndex);
	}

	/** int64BitsToDouble under the name 001's MathHelper uses. */
	public static double longBitsToDouble(long value)
	{
		return int64BitsToDouble(value);
	}

	/** Hex pairs joined by '-', e.g. "0A-FF-00". */
	public static String toString(byte[] value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		return toString(value, 0, value.length);
	}

	public static String toString(byte[] value, int startIndex)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// A startIndex past the end makes the computed length negative, which the three-argument
		// overload rejects.
		return toString(value, startIndex, value.length - startIndex);
	}

	public static String toString(byte[] value, int startIndex, int length)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// Uses the same overflow-free form as read. A length of 0 with startIndex equal to
		// value.length passes and yields an empty string.
		if (startIndex < 0 || length < 0 || startIndex > value.length - length)
			throw new ArgumentOutOfRangeException("startIndex");
		StringBuilder sb = new StringBuilder(length * 3);
		for (int i = startIndex; i < startIndex + length; i++)
		{
			if (i > startIndex)
				sb.append('-');
			// The high nibble comes first. Shifting a signed byte sign-extends, so the mask keeps
			// just four bits; for example, (byte) 0xAB gives 'A' then 'B'.
			sb.append(Character.toUpperCase(Character.forDigit((value[i] >> 4) & 0xF, 16)));
			sb.append(Character.toUpperCase(Character.forDigit(value[i] & 0xF, 16)));
		}
		return sb.toString();
	}
}
