package com.aspose.ms.System.Collections.Generic;

/// <summary>
/// A typed collection that can add, remove and count its elements.
/// </summary>
/// <template name="T"/>
public interface IGenericCollection<T> extends IGenericEnumerable<T>
{
	int size();

	boolean isReadOnly();

	void addItem(T item);

	void clear();

	boolean contains(T item);

	void copyToTArray(T[] array, int arrayIndex);

	boolean removeItem(T item);
}
