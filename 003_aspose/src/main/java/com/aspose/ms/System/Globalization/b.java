package com.aspose.ms.System.Globalization;

/**
 * CultureInfo under the short name that 001's engines call it by; each member hands on to the
 * {@link CultureInfo} member it stands for.
 */
public class b extends CultureInfo
{
	public b(String name)
	{
		super(name);
	}

	public b(String name, boolean useUserOverride)
	{
		super(name, useUserOverride);
	}

	/** CultureInfo.InvariantCulture. */
	public static CultureInfo b()
	{
		return getInvariantCulture();
	}

	/** CultureInfo.CurrentCulture. */
	public static CultureInfo d()
	{
		return getCurrentCulture();
	}

	/** NumberFormat. */
	public NumberFormatInfo k()
	{
		return getNumberFormat();
	}

	/** Name. */
	public String i()
	{
		return getName();
	}
}
