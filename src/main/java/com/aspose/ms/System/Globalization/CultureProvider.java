package com.aspose.ms.System.Globalization;

/**
 * Gives the culture in force for the current thread.
 */
public final class CultureProvider
{
	private static final CultureProvider instance = new CultureProvider();

	private CultureProvider()
	{
	}

	/** The provider of the current thread. */
	public static CultureProvider current()
	{
		return instance;
	}

	/** The current thread's culture. */
	public CultureInfo getCulture()
	{
		return CultureInfo.getCurrentCulture();
	}
}
