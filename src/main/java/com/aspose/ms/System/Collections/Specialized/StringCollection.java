/*
 * Keeps strings in an ArrayList and passes each IList call straight through to it. The calls that
 * store a value cast it to String first, so adding or setting any other type throws
 * ClassCastException; null passes the cast.
 */
package com.aspose.ms.System.Collections.Specialized;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.IList;

/**
 * A list of strings.
 */
public class StringCollection implements IList
{
	private final ArrayList list = new ArrayList();

	public int size()
	{
		return list.size();
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public Object getSyncRoot()
	{
		return list.getSyncRoot();
	}

	public void copyTo(Array array, int index)
	{
		list.copyTo(array, index);
	}

	public int addItem(Object value)
	{
		// Returns the index the ArrayList assigns to the new item.
		return list.addItem((String) value);
	}

	public void clear()
	{
		list.clear();
	}

	public boolean contains(Object value)
	{
		// contains, indexOf and removeItem take any object without a cast.
		return list.contains(value);
	}

	public int indexOf(Object value)
	{
		return list.indexOf(value);
	}

	public void insertItem(int index, Object value)
	{
		list.insertItem(index, (String) value);
	}

	public boolean isFixedSize()
	{
		return false;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public String get_Item(int index)
	{
		return (String) list.get_Item(index);
	}

	public void set_Item(int index, Object value)
	{
		list.set_Item(index, (String) value);
	}

	public void removeItem(Object value)
	{
		list.removeItem(value);
	}

	public void removeAt(int index)
	{
		list.removeAt(index);
	}

	public IEnumerator iterator()
	{
		return list.iterator();
	}
}
