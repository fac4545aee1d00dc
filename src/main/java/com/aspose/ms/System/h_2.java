package com.aspose.ms.System;

import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IEnumerator;

/**
 * A Java array seen as an {@link Array}, under the short name that 001's engines call it by; each
 * member hands on to the Array member it stands for. It is a collection of the array's items, so a
 * list can be built from it.
 */
public class h_2 implements ICollection
{
	private final Array array;

	private h_2(Array array)
	{
		this.array = array;
	}

	/** Array.boxing: the array seen as a one-dimensional Array. */
	public static h_2 a(Object array)
	{
		return new h_2(Array.boxing(array));
	}

	/** Array.unboxing: the Java array behind the Array. */
	public static Object a(Array array)
	{
		return Array.unboxing(array);
	}

	/** Array.boxing(array, rank). */
	public static h_2 a(Object array, int rank)
	{
		return new h_2(Array.boxing(array, rank));
	}

	/** The Array itself. */
	public Array getArray()
	{
		return array;
	}

	/** Array.Length. */
	public int e()
	{
		return array.getLength();
	}

	/** Array.GetLength(dimension). */
	public int e(int dimension)
	{
		return array.getLength(dimension);
	}

	/** Array.SetValue(value, index). */
	public void c(Object value, int index)
	{
		array.setValue(value, index);
	}

	/** IList.Contains. */
	public boolean contains(Object value)
	{
		return array.contains(value);
	}

	public int size()
	{
		return array.size();
	}

	public boolean isSynchronized()
	{
		return array.isSynchronized();
	}

	public Object getSyncRoot()
	{
		return array.getSyncRoot();
	}

	public void copyTo(Array target, int index)
	{
		array.copyTo(target, index);
	}

	public IEnumerator iterator()
	{
		return array.iterator();
	}
}
