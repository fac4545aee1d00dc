package com.aspose.ms.System.Threading;

import com.aspose.ms.System.Globalization.CultureInfo;

/** The culture of the current thread, as one object to read and set it through. */
public final class CultureContext
{
	private static final CultureContext INSTANCE = new CultureContext();

	private CultureContext()
	{
	}

	public static CultureContext getInstance()
	{
		return INSTANCE;
	}

	public CultureInfo getCulture()
	{
		return Thread.getCurrentThread().getCurrentCulture();
	}

	public void setCulture(CultureInfo culture)
	{
		Thread.getCurrentThread().setCurrentCulture(culture);
	}
}
