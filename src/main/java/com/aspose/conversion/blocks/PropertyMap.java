package com.aspose.conversion.blocks;

import java.util.HashMap;
import java.util.Map;

/**
 * Style properties of an output block by key (0 top, 1 left padding, 2 left, 3 right padding,
 * 4 space before, 6 width, 7 height, 8 colour, 9 alpha, 10 fill type, 11 alignment, 13 line width,
 * 21 font, 23 style reference, 25 patterns, 26 inner width).
 */
public class PropertyMap
{
	private final Map<Integer, Object> values = new HashMap<Integer, Object>();

	public void put(int key, Object value)
	{
		values.put(key, value);
	}

	public boolean contains(int key)
	{
		return values.containsKey(key);
	}

	public Object get(int key)
	{
		return values.get(key);
	}
}
