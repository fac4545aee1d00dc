package com.aspose.ms.System;

import java.util.Locale;

/**
 * The locale that Java APIs needing one (print attributes, image writers) are given.
 */
public final class DefaultLocale
{
	private DefaultLocale()
	{
	}

	public static Locale getDefault()
	{
		return Locale.getDefault();
	}
}
