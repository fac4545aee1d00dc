package com.aspose.g.b;

/**
 * Table tags as numbers.
 */
public class x
{
	/** A tag's four characters as a big-endian ULONG (the order table records are sorted in). */
	public static long a(String tag)
	{
		long value = 0;
		for (int i = 0; i < 4; i++)
			value = (value << 8) | (i < tag.length() ? tag.charAt(i) & 0xFF : 0x20);
		return value;
	}
}
