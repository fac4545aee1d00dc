package com.aspose.ms.System.Collections;

/**
 * A non-generic collection of objects that can be accessed by index.
 */
public interface IList extends ICollection
{
	int addItem(Object value);

	void clear();

	boolean contains(Object value);

	int indexOf(Object value);

	void insertItem(int index, Object value);

	boolean isFixedSize();

	boolean isReadOnly();

	Object get_Item(int index);

	void set_Item(int index, Object value);

	void removeItem(Object value);

	void removeAt(int index);
}
