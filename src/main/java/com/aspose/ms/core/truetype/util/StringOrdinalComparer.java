/*
 * Orders strings by their raw UTF-16 char values through compareOrdinal; SortedStringList uses the
 * shared Default instance.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.StringExtensions;

import java.util.Comparator;

public class StringOrdinalComparer implements Comparator {
	private StringOrdinalComparer() {
	}

	public final int compare(Object a, Object b) {
		return StringExtensions.compareOrdinal((String)a, (String)b);
	}

	public static final Comparator Default = new StringOrdinalComparer();
}
