/*
 * Wraps an IDictionary and forwards every operation to it, holding no state of its own beyond that
 * one reference. Lookups, writes, removal, copying and enumeration all run on the wrapped
 * dictionary. Its fixed-size, read-only and synchronization flags are reported exactly as that
 * dictionary reports them. Every member is final, so a subclass can read the protected field but
 * cannot change how any call is forwarded.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.lang.ReservedForInternalUse;

/**
 Collection that contains keys and values.
*/
public class NonGenericDictionary implements IDictionary
{
	/**
	 Gets internal dictionary
	*/
	protected final IDictionary Dictionary;

	/**
	 * Keeps the dictionary by reference with no null check, so changes made directly on it show
	 * through the wrapper, and the reverse. A null argument fails only later, on the first
	 * forwarded call.
	 */
	public NonGenericDictionary(IDictionary dictionary)
	{
		this.Dictionary = dictionary;
	}

	/**
	 {@inheritDoc}
	*/
	public final boolean isFixedSize()
	{
		return Dictionary.isFixedSize();
	}

	/**
	 {@inheritDoc}
	*/
	public final boolean isReadOnly()
	{
		return Dictionary.isReadOnly();
	}

	/**
	 {@inheritDoc}
	*/
	public final ICollection getKeys()
	{
		return Dictionary.getKeys();
	}

	/**
	 {@inheritDoc}
	*/
	public final int size()
	{
		return Dictionary.size();
	}

	/**
	 {@inheritDoc}
	*/
	public final boolean isSynchronized()
	{
		return Dictionary.isSynchronized();
	}

	/**
	 {@inheritDoc}
	*/
	public final Object getSyncRoot()
	{
		return Dictionary.getSyncRoot();
	}

	/**
	 {@inheritDoc}
	*/
	public final ICollection getValues()
	{
		return Dictionary.getValues();
	}

	/**
	 {@inheritDoc}
	*/
	public final Object get_Item(Object key)
	{
		return Dictionary.get_Item(key);
	}

	/**
	 {@inheritDoc}
	*/
	public final void set_Item(Object key, Object value)
	{
		Dictionary.set_Item(key, value);
	}

	/**
	 {@inheritDoc}
	*/
	public final void removeItem(Object key)
	{
		Dictionary.removeItem(key);
	}

	/**
	 {@inheritDoc}
	*/
	public final void copyTo(Array array, int index)
	{
		Dictionary.copyTo(array, index);
	}

	/**
	 Returns the internal dictionary enumerator as a plain enumerator.
	*/
	@ReservedForInternalUse
	public final IEnumerator iterator_Rename_Namesake()
	{
		// Hands back the same enumerator that iterator() gives, typed only as a plain IEnumerator.
		return Dictionary.iterator();
	}

	/**
	 {@inheritDoc}
	*/
	public final void addItem(Object key, Object value)
	{
		Dictionary.addItem(key, value);
	}

	/**
	 {@inheritDoc}
	*/
	public final void clear()
	{
		Dictionary.clear();
	}

	/**
	 {@inheritDoc}
	*/
	public final boolean contains(Object key)
	{
		return Dictionary.contains(key);
	}

	/**
	 {@inheritDoc}
	*/
	public final IDictionaryEnumerator iterator()
	{
		return Dictionary.iterator();
	}
}
