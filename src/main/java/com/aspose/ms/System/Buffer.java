/*
 * Treats a one-dimensional primitive array as a run of bytes. elementSize gives the bytes per
 * element, bits reads an element zero-extended into a long, and setBits writes a long back, so
 * getByte and setByte can reach byte k of element i with shifts. blockCopy checks both byte
 * ranges. It then uses System.arraycopy when the arrays share a type and the offsets and count
 * fall on element boundaries; otherwise it copies byte by byte.
 */
package com.aspose.ms.System;

/**
 * Byte-wise copies between arrays of primitive types (given as Java arrays or wrapped in Array),
 * with offsets and count in bytes and the elements laid out little-endian.
 */
public final class Buffer
{
	private Buffer()
	{
	}

	private static Object unwrap(Object a)
	{
		// Lets callers pass either a wrapped Array or a raw Java array.
		return a instanceof Array ? Array.unboxing((Array) a) : a;
	}

	public static int byteLength(Object array)
	{
		Object a = unwrap(array);
		if (a == null)
			throw new ArgumentNullException("array");
		// Element count times element size; for example, an int[3] is 12 bytes. An array that is
		// not primitive throws from elementSize.
		return java.lang.reflect.Array.getLength(a) * elementSize(a);
	}

	private static int elementSize(Object a)
	{
		if (a instanceof byte[] || a instanceof boolean[])
			return 1;
		if (a instanceof short[] || a instanceof char[])
			return 2;
		if (a instanceof int[] || a instanceof float[])
			return 4;
		if (a instanceof long[] || a instanceof double[])
			return 8;
		throw new ArgumentException("Object must be an array of primitives.");
	}

	public static byte getByte(Object array, int index)
	{
		Object a = unwrap(array);
		int size = elementSize(a);
		// The byte index splits into an element index (index / size) and a byte within it (index %
		// size), counted from the low end; for example, index 5 in an int[] is byte 1 of element
		// 1.
		long bits = bits(a, index / size);
		return (byte) (bits >>> (8 * (index % size)));
	}

	public static void setByte(Object array, int index, byte value)
	{
		Object a = unwrap(array);
		int size = elementSize(a);
		int shift = 8 * (index % size);
		long bits = bits(a, index / size);
		// Clears the target byte and ORs in the new one, leaving the element's other bytes
		// untouched. For a boolean[], a nonzero byte stores true.
		bits = (bits & ~(0xFFL << shift)) | ((value & 0xFFL) << shift);
		setBits(a, index / size, bits);
	}

	private static long bits(Object a, int i)
	{
		if (a instanceof byte[]) return ((byte[]) a)[i] & 0xFF;
		if (a instanceof boolean[]) return ((boolean[]) a)[i] ? 1 : 0;
		if (a instanceof short[]) return ((short[]) a)[i] & 0xFFFF;
		if (a instanceof char[]) return ((char[]) a)[i];
		if (a instanceof int[]) return ((int[]) a)[i] & 0xFFFFFFFFL;
		if (a instanceof float[]) return Float.floatToRawIntBits(((float[]) a)[i]) & 0xFFFFFFFFL;
		if (a instanceof long[]) return ((long[]) a)[i];
		// Any other type falls through to double[]. Callers reach this only after elementSize has
		// accepted the array.
		return Double.doubleToRawLongBits(((double[]) a)[i]);
	}

	private static void setBits(Object a, int i, long v)
	{
		if (a instanceof byte[]) ((byte[]) a)[i] = (byte) v;
		else if (a instanceof boolean[]) ((boolean[]) a)[i] = (v & 0xFF) != 0;
		else if (a instanceof short[]) ((short[]) a)[i] = (short) v;
		else if (a instanceof char[]) ((char[]) a)[i] = (char) v;
		else if (a instanceof int[]) ((int[]) a)[i] = (int) v;
		else if (a instanceof float[]) ((float[]) a)[i] = Float.intBitsToFloat((int) v);
		else if (a instanceof long[]) ((long[]) a)[i] = v;
		else ((double[]) a)[i] = Double.longBitsToDouble(v);
	}

	public static void blockCopy(Object src, int srcOffset, Object dst, int dstOffset, int count)
	{
		Object s = unwrap(src), d = unwrap(dst);
		if (s == null)
			throw new ArgumentNullException("src");
		if (d == null)
			throw new ArgumentNullException("dst");
		if (srcOffset < 0 || dstOffset < 0 || count < 0)
			throw new ArgumentOutOfRangeException(srcOffset < 0 ? "srcOffset" : dstOffset < 0 ? "dstOffset" : "count",
					"Non-negative number required.");
		int ss = elementSize(s), ds = elementSize(d);
		// Compared against byteLength - count so that large offsets do not overflow.
		if (srcOffset > byteLength(s) - count || dstOffset > byteLength(d) - count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		// The same primitive type means equal element sizes, so aligned byte offsets map exactly
		// to element indices. For example, 8 bytes at byte offset 4 between int[] arrays move 2
		// elements from index 1.
		if (s.getClass() == d.getClass() && srcOffset % ss == 0 && dstOffset % ds == 0 && count % ss == 0)
		{
			System.arraycopy(s, srcOffset / ss, d, dstOffset / ds, count / ss);
			return;
		}
		// Within one array, copying towards higher offsets runs backwards so that source bytes are
		// read before they are overwritten.
		if (s == d && srcOffset < dstOffset)
		{
			for (int i = count - 1; i >= 0; i--)
				setByte(d, dstOffset + i, getByte(s, srcOffset + i));
			return;
		}
		for (int i = 0; i < count; i++)
			setByte(d, dstOffset + i, getByte(s, srcOffset + i));
	}
}
