/*
 * Wraps a value that may be absent, using null for absence, so a Nullable built with null behaves
 * exactly like an empty one.
 */
package com.aspose.ms.System;

/**
 * A value of T that may be absent.
 */
public final class Nullable<T>
{
	private final T value;

	public Nullable()
	{
		this.value = null;
	}

	public Nullable(T value)
	{
		this.value = value;
	}

	public boolean hasValue()
	{
		return value != null;
	}

	public T getValue()
	{
		if (value == null)
			throw new InvalidOperationException("Nullable object must have a value.");
		return value;
	}

	public T getValueOrDefault(T defaultValue)
	{
		return value == null ? defaultValue : value;
	}

	@Override
	public boolean equals(Object other)
	{
		// Another Nullable is compared by its inner value and any other object directly, so an
		// empty Nullable equals null and a Nullable of 5 equals the plain Integer 5.
		Object o = other instanceof Nullable ? ((Nullable<?>) other).value : other;
		return value == null ? o == null : value.equals(o);
	}

	@Override
	public int hashCode()
	{
		return value == null ? 0 : value.hashCode();
	}

	@Override
	public String toString()
	{
		// An empty value prints as an empty string, not "null".
		return value == null ? "" : value.toString();
	}
}
