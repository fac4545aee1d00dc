package com.aspose.slides.util;

import com.aspose.ms.System.IO.BinaryReader;

/**
 * Small helpers of the compound-file code.
 */
public final class CommonHelper
{
	private CommonHelper()
	{
	}

	/** value / divisor rounded up, for non-negative values. */
	public static int ceilDiv(int value, int divisor)
	{
		return (value + divisor - 1) / divisor;
	}

	/** True when at least count bytes are left in the reader's stream. */
	public static boolean hasRemaining(BinaryReader reader, int count)
	{
		return reader.getBaseStream().getLength() - reader.getBaseStream().getPosition() >= count;
	}

	/** value rounded to the nearest int, ties to even (as Convert.ToInt32 of a double). */
	public static int toInt(double value)
	{
		return (int) Math.rint(value);
	}

	public static boolean hasText(String value)
	{
		return value != null && value.length() != 0;
	}
}
