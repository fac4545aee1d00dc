package com.aspose.ms.System;

/**
 * DateTime under the short name that 001's engines call it by; each member hands on to the
 * {@link DateTime} member it stands for.
 */
public class q
{
	private final DateTime value;

	private q(DateTime value)
	{
		this.value = value;
	}

	/** DateTime.Now. */
	public static q h()
	{
		return new q(DateTime.getNow());
	}

	/** DateTime.ToString(format, provider). */
	public static String a(DateTime value, String format, IFormatProvider provider)
	{
		return value.toString(format, provider);
	}

	/** Year. */
	public int k()
	{
		return value.getYear();
	}

	/** Month. */
	public int f()
	{
		return value.getMonth();
	}

	/** Day. */
	public int a()
	{
		return value.getDay();
	}

	/** The DateTime value itself (a copy of the struct). */
	public DateTime r()
	{
		return value.Clone();
	}
}
