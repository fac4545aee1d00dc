/*
 * Wraps an IGenericList and forwards size, get_Item, contains, indexOf, copyToTArray and
 * enumeration to it. set_Item, addItem, clear, insertItem, removeItem and removeAt throw
 * NotSupportedException, so changes go only through the wrapped list itself.
 */
package com.aspose.ms.System.Collections.ObjectModel;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.NotSupportedException;

/// <summary>
/// A read-only view of a list; changes to the list show through.
/// </summary>
/// <template name="T"/>
public class ReadOnlyCollection<T> implements IGenericList<T>
{
	/**
	 * The list passed in, kept by reference; it never changes after construction.
	 */
	private final IGenericList<T> list;

	public ReadOnlyCollection(IGenericList<T> list)
	{
		if (list == null)
		{
			throw new ArgumentNullException("list");
		}
		this.list = list;
	}

	/**
	 * Gives subclasses the wrapped list itself, through which they can change the contents that
	 * this view shows.
	 */
	protected IGenericList<T> getItems()
	{
		return list;
	}

	public int size()
	{
		return list.size();
	}

	public boolean isReadOnly()
	{
		return true;
	}

	public T get_Item(int index)
	{
		return list.get_Item(index);
	}

	public void set_Item(int index, T value)
	{
		// Throws even for an index inside the list; the wrapped list is left as it was.
		throw new NotSupportedException("Collection is read-only.");
	}

	public boolean contains(T item)
	{
		return list.contains(item);
	}

	public int indexOf(T item)
	{
		return list.indexOf(item);
	}

	public void copyToTArray(T[] array, int arrayIndex)
	{
		list.copyToTArray(array, arrayIndex);
	}

	public void addItem(T item)
	{
		throw new NotSupportedException("Collection is read-only.");
	}

	public void clear()
	{
		throw new NotSupportedException("Collection is read-only.");
	}

	public void insertItem(int index, T item)
	{
		throw new NotSupportedException("Collection is read-only.");
	}

	public boolean removeItem(T item)
	{
		throw new NotSupportedException("Collection is read-only.");
	}

	public void removeAt(int index)
	{
		throw new NotSupportedException("Collection is read-only.");
	}

	public IGenericEnumerator<T> iterator()
	{
		// The enumerator comes straight from the wrapped list, so it behaves as that list's own
		// does.
		return list.iterator();
	}
}
