/*
 * Declares the keyed operations that Hashtable and SortedList implement: access by key, adding,
 * removing, clearing, key lookup, key and value views and an entry enumerator.
 */
package com.aspose.ms.System.Collections;

/**
 * A non-generic collection of key/value pairs.
 */
public interface IDictionary extends ICollection
{
	boolean isFixedSize();

	boolean isReadOnly();

	ICollection getKeys();

	ICollection getValues();

	Object get_Item(Object key);

	void set_Item(Object key, Object value);

	void addItem(Object key, Object value);

	void removeItem(Object key);

	void clear();

	boolean contains(Object key);

	IDictionaryEnumerator iterator();
}
