/*
 * Wraps an IList and passes every call straight to it, so indexing, insertion, removal, search,
 * copying and enumeration all act on the wrapped list. The wrapper keeps only the protected
 * reference, and its final members leave subclasses no way to change the forwarding.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.IList;

/**
 Collection that contains boxed objects which can be accessed by index.
*/
public class NonGenericList implements IList
{
	/**
	 Gets internal list
	*/
	protected final IList list;

	/**
	 * Stores the list by reference without a null check; a null list throws only once a member
	 * forwards to it.
	 */
	public NonGenericList(IList list)
	{
		this.list = list;
	}

	/**
	 {@inheritDoc}
	*/
	public final int addItem(Object value)
	{
		// The returned position is whatever the wrapped list reports for the new item.
		return list.addItem(value);
	}

	/**
	 {@inheritDoc}
	*/
	public final void clear()
	{
		list.clear();
	}

	/**
	 {@inheritDoc}
	*/
	public final boolean contains(Object value)
	{
		return list.contains(value);
	}

	/**
	 {@inheritDoc}
	*/
	public final int indexOf(Object value)
	{
		return list.indexOf(value);
	}

	/**
	 {@inheritDoc}
	*/
	public final void insertItem(int index, Object value)
	{
		list.insertItem(index, value);
	}

	/**
	 {@inheritDoc}
	*/
	public final boolean isFixedSize()
	{
		return list.isFixedSize();
	}

	/**
	 {@inheritDoc}
	*/
	public final boolean isReadOnly()
	{
		return list.isReadOnly();
	}

	/**
	 {@inheritDoc}
	*/
	public final Object get_Item(int index)
	{
		return list.get_Item(index);
	}

	/**
	 {@inheritDoc}
	*/
	public final void set_Item(int index, Object value)
	{
		list.set_Item(index, value);
	}

	/**
	 {@inheritDoc}
	*/
	public final void removeItem(Object value)
	{
		// Removes by value, whereas removeAt below removes by position; which match gets removed
		// is up to the wrapped list.
		list.removeItem(value);
	}

	/**
	 {@inheritDoc}
	*/
	public final void removeAt(int index)
	{
		list.removeAt(index);
	}

	/**
	 {@inheritDoc}
	*/
	public final void copyTo(Array array, int index)
	{
		list.copyTo(array, index);
	}

	/**
	 {@inheritDoc}
	*/
	public final int size()
	{
		return list.size();
	}

	/**
	 {@inheritDoc}
	*/
	public final boolean isSynchronized()
	{
		return list.isSynchronized();
	}

	/**
	 {@inheritDoc}
	*/
	public final Object getSyncRoot()
	{
		return list.getSyncRoot();
	}

	/**
	 {@inheritDoc}
	*/
	public final IEnumerator iterator()
	{
		return list.iterator();
	}
}
