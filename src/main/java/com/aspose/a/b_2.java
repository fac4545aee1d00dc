package com.aspose.a;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.msMath;

/**
 * Math and Int32 members under the one short name that 001's engines call them by; each hands on to
 * the base member it stands for.
 */
public class b_2
{
	/** Math.Sign(long). */
	public static int a(long value)
	{
		return msMath.sign(value);
	}

	/** int.Equals(object). */
	public static boolean a(int thisValue, Object value)
	{
		return Int32Extensions.equals(thisValue, value);
	}

	/** Math.Round(float) as a float. */
	public static float a(float value)
	{
		return (float) msMath.round(value);
	}

	/** int.Parse(s, NumberStyles). */
	public static int e(String s, int style)
	{
		return Int32Extensions.parse(s, style);
	}

	/** Math.Pow. */
	public static double e(double x, double y)
	{
		return msMath.pow(x, y);
	}

	/** Math.Ceiling. */
	public static double f(double value)
	{
		return msMath.ceiling(value);
	}

	/** Math.Max(double, double). */
	public static double b(double a, double b)
	{
		return msMath.max(a, b);
	}

	/** Math.Abs(double). */
	public static double c(double value)
	{
		return msMath.abs(value);
	}
}
