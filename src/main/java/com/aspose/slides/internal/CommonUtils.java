package com.aspose.slides.internal;

import com.aspose.ms.System.OverflowException;

/**
 * Small helpers of the slides' value formatters: non-empty text, a double rounded to an int, and
 * bytes as hex text.
 */
public final class CommonUtils
{
	private CommonUtils()
	{
	}

	public static boolean isNotEmpty(String text)
	{
		return text != null && text.length() != 0;
	}

	/** The value rounded to the nearest int, ties to even (Convert.ToInt32 of a double); out of range throws. */
	public static int toInt32(double value)
	{
		double rounded = Math.rint(value);
		if (Double.isNaN(rounded) || rounded < Integer.MIN_VALUE || rounded > Integer.MAX_VALUE)
		{
			throw new OverflowException("Value was either too large or too small for an Int32.");
		}
		return (int) rounded;
	}

	/** count bytes from offset as hex digits, upper or lower case, two a byte. */
	public static String toHexString(byte[] bytes, int offset, int count, boolean upperCase)
	{
		StringBuilder text = new StringBuilder(count * 2);
		for (int i = offset; i < offset + count; i++)
		{
			char high = Character.forDigit((bytes[i] >> 4) & 0xF, 16);
			char low = Character.forDigit(bytes[i] & 0xF, 16);
			text.append(upperCase ? Character.toUpperCase(high) : high);
			text.append(upperCase ? Character.toUpperCase(low) : low);
		}
		return text.toString();
	}
}
