/*
 * A mutable key/value pair usable as a Map.Entry, with value-style copying and equality. Copies
 * take the key and value references, and two entries are equal when both their keys and their
 * values match under ObjectExtensions.areEqual.
 */
package com.aspose.imaging.internal.collections;

import java.util.Map;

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

	@Override
	public Object setValue(Object value)
	{
		// Returns the replaced value, as Map.Entry requires.
		Object old = this.value;
		this.value = value;

		return old;
	}

	public void copyTo(MapEntry target)
	{
		// Copies references only; the key and value objects themselves are shared with the target.
		target.key = key;
		target.value = value;
	}

	public MapEntry copy()
	{
		MapEntry result = new MapEntry();
		copyTo(result);
		return result;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean valueEquals(MapEntry other)
	{
		return com.aspose.ms.System.ObjectExtensions.areEqual(other.key, key) && com.aspose.ms.System.ObjectExtensions.areEqual(other.value, value);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, obj))
			return false;

		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, obj))
			return true;

		// Instances of subclasses also pass this check and are compared by key and value.
		if (!(obj instanceof MapEntry))
			return false;

		return valueEquals((MapEntry)obj);
	}

	/**
	 * left must be non-null because equals is called on it.
	 */
	public static boolean areEqual(MapEntry left, MapEntry right)
	{
		return left.equals(right);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		// The cast throws ClassCastException when target is not a MapEntry.
		copyTo((MapEntry)target);
	}
}
