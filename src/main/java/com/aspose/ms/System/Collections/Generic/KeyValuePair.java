/*
 * Holds one key and one value, compared and hashed by both fields with null-safe helpers.
 */
package com.aspose.ms.System.Collections.Generic;

import java.util.Objects;

/// <summary>
/// A key/value pair. A value type: Clone and CloneTo copy its fields.
/// </summary>
/// <template name="TKey"/>
/// <template name="TValue"/>
public final class KeyValuePair<TKey, TValue>
{
	/**
	 * Set only by the constructor and CloneTo; there are no setters.
	 */
	private TKey key;
	private TValue value;

	public KeyValuePair()
	{
	}

	public KeyValuePair(TKey key, TValue value)
	{
		this.key = key;
		this.value = value;
	}

	public TKey getKey()
	{
		return key;
	}

	public TValue getValue()
	{
		return value;
	}

	public void CloneTo(KeyValuePair<TKey, TValue> dst)
	{
		// Writes into an existing pair, which must not be null, instead of making a new one.
		dst.key = key;
		dst.value = value;
	}

	public KeyValuePair<TKey, TValue> Clone()
	{
		return new KeyValuePair<TKey, TValue>(key, value);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof KeyValuePair))
		{
			return false;
		}
		KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) obj;
		return Objects.equals(key, other.key) && Objects.equals(value, other.value);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(key, value);
	}

	@Override
	public String toString()
	{
		// Example: key "a" and value 1 print as [a, 1].
		return "[" + key + ", " + value + "]";
	}
}
