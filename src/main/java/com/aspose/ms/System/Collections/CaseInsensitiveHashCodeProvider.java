package com.aspose.ms.System.Collections;

import java.util.Locale;

/**
 * Hash codes that agree with CaseInsensitiveComparer: a string hashes by its invariant upper case.
 */
public class CaseInsensitiveHashCodeProvider
{
	private static final CaseInsensitiveHashCodeProvider defaultInvariant = new CaseInsensitiveHashCodeProvider();

	public static CaseInsensitiveHashCodeProvider getDefaultInvariant()
	{
		return defaultInvariant;
	}

	public int getHashCode(Object obj)
	{
		if (obj == null)
		{
			throw new com.aspose.ms.System.ArgumentNullException("obj");
		}
		return obj instanceof String ? ((String) obj).toUpperCase(Locale.ROOT).hashCode() : obj.hashCode();
	}
}
