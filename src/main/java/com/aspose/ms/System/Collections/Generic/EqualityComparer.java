package com.aspose.ms.System.Collections.Generic;

/// <summary>
/// Base class for equality comparers; getDefault compares with equals and hashCode.
/// </summary>
/// <template name="T"/>
public abstract class EqualityComparer<T> implements IGenericEqualityComparer<T>
{
	private static final EqualityComparer DEFAULT = new DefaultComparer();

	/// <summary>
	/// The comparer that uses the objects' own equals and hashCode.
	/// </summary>
	@SuppressWarnings("unchecked")
	public static <T> EqualityComparer<T> getDefault()
	{
		return (EqualityComparer<T>) DEFAULT;
	}

	public abstract boolean equals(T x, T y);

	public abstract int getHashCode(T obj);

	/// <summary>
	/// Same as equals(x, y); subclasses may override it on its own.
	/// </summary>
	public boolean equalsT(T x, T y)
	{
		return equals(x, y);
	}

	/// <summary>
	/// Same as getHashCode(obj); subclasses may override it on its own.
	/// </summary>
	public int hashCodeT(T obj)
	{
		return getHashCode(obj);
	}

	/// <summary>
	/// Equal when both are null or x.equals(y); null hashes to 0.
	/// </summary>
	public static class DefaultComparer<T> extends EqualityComparer<T>
	{
		@Override
		public boolean equals(T x, T y)
		{
			if (x == null)
			{
				return y == null;
			}
			return y != null && x.equals(y);
		}

		@Override
		public int getHashCode(T obj)
		{
			return obj == null ? 0 : obj.hashCode();
		}
	}
}
