/*
 * Holds one key of PerfectHashIndex together with its position in the key array.
 */
package com.aspose.slides.chars.util;

class KeyEntry{
	final String key;
	final int     index;

	KeyEntry(String key, int index)
	{
		assert key != null;
		this.key = key;
		this.index = index;
	}
}
