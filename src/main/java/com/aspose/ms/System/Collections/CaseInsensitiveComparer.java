package com.aspose.ms.System.Collections;

import java.util.Comparator;
import java.util.Locale;

/**
 * Compares two objects as Comparer does, but two strings ignoring case (invariant culture).
 */
public class CaseInsensitiveComparer implements Comparator
{
	private static final CaseInsensitiveComparer defaultInvariant = new CaseInsensitiveComparer();

	public static CaseInsensitiveComparer getDefaultInvariant()
	{
		return defaultInvariant;
	}

	public int compare(Object a, Object b)
	{
		if (a instanceof String && b instanceof String)
		{
			return ((String) a).toUpperCase(Locale.ROOT).compareTo(((String) b).toUpperCase(Locale.ROOT));
		}
		return Comparer.Default.compare(a, b);
	}
}
