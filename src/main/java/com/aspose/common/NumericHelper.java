package com.aspose.common;

/** Number helpers of the script parser. */
public final class NumericHelper
{
	private NumericHelper()
	{
	}

	/** Parses text as a decimal integer into result[0]; false (and 0) when it is not one. */
	public static boolean tryParseInt(String text, int[] result)
	{
		try
		{
			result[0] = Integer.parseInt(text == null ? "" : text.trim());
			return true;
		}
		catch (NumberFormatException e)
		{
			result[0] = 0;
			return false;
		}
	}

	/** x raised to the power y. */
	public static double pow(double x, double y)
	{
		return Math.pow(x, y);
	}
}
