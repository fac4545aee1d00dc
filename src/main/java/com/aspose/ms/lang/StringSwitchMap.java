package com.aspose.ms.lang;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the case labels of a C# {@code switch} on a string to their positions, so the switch can run on
 * ints. A string that is no label (or null) gives -1; a label given twice keeps its first position.
 */
public final class StringSwitchMap
{
	private final Map<String, Integer> indexes = new HashMap<String, Integer>();

	public StringSwitchMap(String... labels)
	{
		for (int i = 0; i < labels.length; i++)
		{
			if (!indexes.containsKey(labels[i]))
				indexes.put(labels[i], i);
		}
	}

	/** The position of the label, or -1. */
	public int of(String value)
	{
		if (value == null)
			return -1;
		Integer i = indexes.get(value);
		return i == null ? -1 : i;
	}

	/** Same as {@link #of}. */
	public int indexOf(String value)
	{
		return of(value);
	}

	/** Same as {@link #of}. */
	public int getIndex(String value)
	{
		return of(value);
	}

	/** Same as {@link #of}. */
	public int getId(String value)
	{
		return of(value);
	}
}
