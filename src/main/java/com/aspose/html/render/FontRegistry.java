package com.aspose.html.render;

import java.util.HashMap;
import java.util.Map;

/** The custom dash patterns of a render, by their (negative) line style index. */
public class FontRegistry
{
	private final Map<Integer, float[]> entries = new HashMap<Integer, float[]>();

	public boolean hasEntry(int index)
	{
		return entries.containsKey(index);
	}

	public float[] getEntry(int index)
	{
		return entries.get(index);
	}
}
