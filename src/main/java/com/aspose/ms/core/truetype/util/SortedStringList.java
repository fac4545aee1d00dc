package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Collections.SortedList;

/**
 * Represents a collection of key/value pairs that are sorted by the keys and are accessible by key and by index.
 */
public class SortedStringList extends SortedList {
	public SortedStringList() {
		this(true);
	}

	/**
	 * Initializes a new instance of the {@link SortedStringList} class.
	 *
	 * @param isCaseSensitive indicates whether the key is case sensitive (<c>true</c>) or not (<c>false</c>).
	 */
	public SortedStringList(boolean isCaseSensitive) {
		// Ordinal comparers: keys sort by char code, not by culture rules.
		super(isCaseSensitive ? StringOrdinalComparer.Default : StringOrdinalIgnoreCaseComparer.Default);
	}
}
