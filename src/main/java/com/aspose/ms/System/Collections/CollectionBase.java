/*
 * Keeps the elements in one ArrayList and exposes it as an IList whose changing members run hooks
 * that subclasses override. Each change runs onValidate (except clear), then the before-hook, then
 * the change on the list, then the after-hook. A RuntimeException from onInsertComplete or
 * onSetComplete undoes the change before it is rethrown, while clear and the remove paths undo
 * nothing. Reading members pass straight to the list.
 */
package com.aspose.ms.System.Collections;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;

/**
 * Base class for strongly typed collections. Changes made through the IList members call the
 * on* hooks around the change; changes made through getInnerList call none.
 */
public abstract class CollectionBase implements IList
{
	/**
	 * Holds the elements; getInnerList hands it out, so changes made there skip every hook.
	 */
	private final ArrayList list;

	protected CollectionBase()
	{
		list = new ArrayList();
	}

	protected CollectionBase(int capacity)
	{
		list = new ArrayList(capacity);
	}

	/**
	 * The list of elements, changed without calling the hooks.
	 */
	protected ArrayList getInnerList()
	{
		return list;
	}

	/**
	 * This collection as an IList, changed with the hooks.
	 */
	protected IList getList()
	{
		return this;
	}

	public int getCapacity()
	{
		return list.getCapacity();
	}

	public void setCapacity(int value)
	{
		list.setCapacity(value);
	}

	public int size()
	{
		return list.size();
	}

	public void clear()
	{
		onClear();
		list.clear();
		onClearComplete();
	}

	public void removeAt(int index)
	{
		// Valid indexes run from 0 to size - 1; the check comes before any hook, so no hook sees a
		// bad index.
		if (index < 0 || index >= list.size())
		{
			throw new ArgumentOutOfRangeException("index");
		}
		Object value = list.get_Item(index);
		// The stored value is validated too, so a value that a subclass's onValidate rejects
		// cannot be removed through this path.
		onValidate(value);
		onRemove(index, value);
		list.removeAt(index);
		onRemoveComplete(index, value);
	}

	public boolean isSynchronized()
	{
		return list.isSynchronized();
	}

	public Object getSyncRoot()
	{
		return list.getSyncRoot();
	}

	public void copyTo(Array array, int index)
	{
		list.copyTo(array, index);
	}

	public boolean isReadOnly()
	{
		return list.isReadOnly();
	}

	public boolean isFixedSize()
	{
		return list.isFixedSize();
	}

	public Object get_Item(int index)
	{
		if (index < 0 || index >= list.size())
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return list.get_Item(index);
	}

	public void set_Item(int index, Object value)
	{
		if (index < 0 || index >= list.size())
		{
			throw new ArgumentOutOfRangeException("index");
		}
		onValidate(value);
		Object oldValue = list.get_Item(index);
		// onSet sees the old value while it is still in place; if onSet throws, nothing has
		// changed yet.
		onSet(index, oldValue, value);
		list.set_Item(index, value);
		try
		{
			onSetComplete(index, oldValue, value);
		}
		catch (RuntimeException e)
		{
			// Puts the old value back so a failing onSetComplete leaves the list as it was.
			list.set_Item(index, oldValue);
			throw e;
		}
	}

	public boolean contains(Object value)
	{
		return list.contains(value);
	}

	public int addItem(Object value)
	{
		onValidate(value);
		// The index given to onInsert is the current size, which is where the value will be
		// appended.
		onInsert(list.size(), value);
		int index = list.addItem(value);
		try
		{
			onInsertComplete(index, value);
		}
		catch (RuntimeException e)
		{
			// Undoes the append so a failing onInsertComplete leaves the list as it was.
			list.removeAt(index);
			throw e;
		}
		return index;
	}

	public void removeItem(Object value)
	{
		onValidate(value);
		int index = list.indexOf(value);
		if (index < 0)
		{
			throw new com.aspose.ms.System.ArgumentException("The object was not found in the CollectionBase.");
		}
		onRemove(index, value);
		list.removeAt(index);
		onRemoveComplete(index, value);
	}

	public int indexOf(Object value)
	{
		return list.indexOf(value);
	}

	public void insertItem(int index, Object value)
	{
		// Unlike removeAt, index may equal size, which appends at the end.
		if (index < 0 || index > list.size())
		{
			throw new ArgumentOutOfRangeException("index");
		}
		onValidate(value);
		onInsert(index, value);
		list.insertItem(index, value);
		try
		{
			onInsertComplete(index, value);
		}
		catch (RuntimeException e)
		{
			list.removeAt(index);
			throw e;
		}
	}

	public IEnumerator iterator()
	{
		return list.iterator();
	}

	protected void onSet(int index, Object oldValue, Object newValue)
	{
	}

	protected void onInsert(int index, Object value)
	{
	}

	protected void onClear()
	{
	}

	protected void onRemove(int index, Object value)
	{
	}

	/**
	 * Rejects null; override to check the type of the value.
	 */
	protected void onValidate(Object value)
	{
		// Null is rejected for every value passed into a hook-running change.
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
	}

	protected void onSetComplete(int index, Object oldValue, Object newValue)
	{
	}

	protected void onInsertComplete(int index, Object value)
	{
	}

	protected void onClearComplete()
	{
	}

	protected void onRemoveComplete(int index, Object value)
	{
	}
}
