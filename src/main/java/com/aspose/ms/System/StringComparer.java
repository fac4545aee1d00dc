/*
 * Wraps StringExtensions.compare for one comparison type, so strings can be sorted through
 * Comparator and tested for equality and hashed through IGenericEqualityComparer. The ordinal and
 * invariant comparers are shared instances, while the current-culture getters build a new one on
 * each call. In both cases compare reads the default locale when it runs.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;

import java.util.Comparator;

/**
 * Compares and hashes strings by a StringComparison (0..5, see StringExtensions).
 */
public class StringComparer implements Comparator<String>, IGenericEqualityComparer<String>
{
	/**
	 * The shorts are StringComparison values in the numbering that StringExtensions uses.
	 */
	private static final StringComparer ordinal = new StringComparer((short) 4);
	private static final StringComparer ordinalIgnoreCase = new StringComparer((short) 5);
	private static final StringComparer invariantCulture = new StringComparer((short) 2);
	private static final StringComparer invariantCultureIgnoreCase = new StringComparer((short) 3);

	private final short comparisonType;

	protected StringComparer(short comparisonType)
	{
		this.comparisonType = comparisonType;
	}

	public static StringComparer getOrdinal()
	{
		return ordinal;
	}

	public static StringComparer getOrdinalIgnoreCase()
	{
		return ordinalIgnoreCase;
	}

	public static StringComparer getInvariantCulture()
	{
		return invariantCulture;
	}

	public static StringComparer getInvariantCultureIgnoreCase()
	{
		return invariantCultureIgnoreCase;
	}

	public static StringComparer getCurrentCulture()
	{
		return new StringComparer((short) 0);
	}

	public static StringComparer getCurrentCultureIgnoreCase()
	{
		return new StringComparer((short) 1);
	}

	@Override
	public int compare(String x, String y)
	{
		return StringExtensions.compare(x, y, comparisonType);
	}

	@Override
	public boolean equals(String x, String y)
	{
		// null equals only null; for two strings, compare decides.
		if (x == null || y == null)
			return x == y;
		return compare(x, y) == 0;
	}

	@Override
	public int getHashCode(String obj)
	{
		if (obj == null)
			throw new ArgumentNullException("obj");
		// An odd comparison type ignores case, so the hash is taken over the string upper-cased
		// with Locale.ROOT. For example, "abc" and "ABC" both hash as "ABC" under
		// ordinalIgnoreCase, which compare also treats as equal.
		return (comparisonType & 1) != 0 ? obj.toUpperCase(java.util.Locale.ROOT).hashCode() : obj.hashCode();
	}
}
