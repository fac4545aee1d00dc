/*
 * Builds a Hashtable and a SortedList whose string keys match regardless of case, using the same
 * comparer for all keys. Keys that are not strings are compared with equals and hashCode.
 */
package com.aspose.ms.System.Collections.Specialized;

import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.aspose.ms.System.Collections.Hashtable;

import java.util.Locale;

/**
 * Makes collections that ignore the case of string keys.
 */
public class CollectionsUtil
{
	/**
	 * Compares strings ignoring case (invariant culture); other keys with equals and hashCode.
	 */
	static final IGenericEqualityComparer<Object> CASE_INSENSITIVE = new IGenericEqualityComparer<Object>()
	{
		public boolean equals(Object x, Object y)
		{
			if (x instanceof String && y instanceof String)
			{
				return ((String) x).equalsIgnoreCase((String) y);
			}
			return x == null ? y == null : x.equals(y);
		}

		public int getHashCode(Object obj)
		{
			if (obj instanceof String)
			{
				// Upper-casing and then lower-casing with Locale.ROOT makes strings that differ
				// only in case hash alike, which the Hashtable needs so that keys equal under
				// equalsIgnoreCase land together.
				return ((String) obj).toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
			}
			return obj == null ? 0 : obj.hashCode();
		}
	};

	public static Hashtable createCaseInsensitiveHashtable()
	{
		return new Hashtable(CASE_INSENSITIVE);
	}

	public static com.aspose.ms.System.Collections.SortedList createCaseInsensitiveSortedList()
	{
		// The SortedList orders its keys with an invariant-culture comparer that ignores case.
		return new com.aspose.ms.System.Collections.SortedList(
				com.aspose.ms.System.Collections.CaseInsensitiveComparer.getDefaultInvariant());
	}
}
