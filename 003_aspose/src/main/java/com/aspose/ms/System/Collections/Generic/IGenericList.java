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
}
