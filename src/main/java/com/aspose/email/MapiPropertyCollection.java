package com.aspose.email;

import java.util.LinkedHashMap;

/**
 * The properties of a message, attachment or recipient, by tag.
 */
public final class MapiPropertyCollection extends LinkedHashMap<Long, MapiProperty>
{
	public boolean contains(long tag)
	{
		return containsKey(tag);
	}

	public void add(MapiProperty property)
	{
		put(property.getTag(), property);
	}
}
