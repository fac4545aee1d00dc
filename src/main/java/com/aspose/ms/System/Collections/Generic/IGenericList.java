package com.aspose.ms.System.Collections.Generic;

/// <summary>
/// A typed collection whose elements can be accessed by index.
/// </summary>
/// <template name="T"/>
public interface IGenericList<T> extends IGenericCollection<T>
{
	T get_Item(int index);

	void set_Item(int index, T value);

	int indexOf(T item);

	void insertItem(int index, T item);

	void removeAt(int index);

	/** The number of elements (size(), as callers name it). */
	default int getCount()
	{
		return size();
	}

	/** The element at index (get_Item, as callers name it). */
	default T getItem(int index)
	{
		return get_Item(index);
	}

	/** Replaces the element at index (set_Item, as callers name it). */
	default void setItem(int index, T value)
	{
		set_Item(index, value);
	}
}
