/*
 * Wraps a dictionary from string keys to boxed integers: add boxes the int and get unboxes it. The
 * dictionary field stays public for callers that need it directly.
 */
package com.aspose.font;

import com.aspose.ms.System.Collections.Generic.Dictionary;

/**
 * A map from names to numbers (codes or ids).
 */
public class StringIndexMap
{
	public final Dictionary<String, Integer> dictionary = new Dictionary<String, Integer>();

	public final boolean containsKey(String key)
	{
		return dictionary.containsKey(key);
	}

	public final int get(String key)
	{
		return dictionary.get_Item(key).intValue();
	}

	public final void add(String key, int value)
	{
		dictionary.addItem(key, Integer.valueOf(value));
	}
}
