package com.aspose.imaging.internal.collections;

import java.util.Map;

/**
 * Mutable key/value struct that also serves as a Map.Entry. Copies share the key and value
 * references.
 */
public class MapEntry extends com.aspose.ms.lang.Struct implements Map.Entry
{
	private Object key;
	private Object value;

	public MapEntry()
	{
	}

	public MapEntry(Object key, Object value)
	{
		this.key = key;
		this.value = value;
	}

	@Override
	public Object getKey()
	{
		return key;
	}

	public void setKey(Object key)
	{
		this.key = key;
	}

	@Override
	public Object getValue()
	{
		return value;
	}

	/**
	 * Returns the previous value.
	 */
	@Override
	public Object setValue(Object value)
	{
		Object old = this.value;
		this.value = value;

		return old;
	}

	public void copyTo(MapEntry p0)
	{
		p0.key = key;
		p0.value = value;
	}

	/**
	 * Builds a new entry and copies the fields, so clone and Clone both return a distinct
	 * MapEntry.
	 */
	public MapEntry copy()
	{
		MapEntry v0 = new MapEntry();
		copyTo(v0);
		return v0;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean valueEquals(MapEntry p0)
	{
		// Key and value must both match under ObjectEquality for two entries to be equal.
		return com.aspose.ms.System.ObjectExtensions.areEqual(p0.key, key) && com.aspose.ms.System.ObjectExtensions.areEqual(p0.value, value);
	}

	@Override
	public boolean equals(Object p0)
	{
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, p0))
			return false;

		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, p0))
			return true;

		if (!(p0 instanceof MapEntry))
			return false;

		return valueEquals((MapEntry)p0);
	}

	/**
	 * p0 must be non-null because equals is called on it.
	 */
	public static boolean areEqual(MapEntry p0, MapEntry p1)
	{
		return p0.equals(p1);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object p0)
	{
		copyTo((MapEntry)p0);
	}
}
