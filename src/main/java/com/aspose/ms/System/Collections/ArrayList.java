/*
 * A growable list of objects backed by an Object array. Only the first count slots are live, and
 * slots past count are kept null. ensureCapacity grows the array by doubling, starting at 4, or
 * jumps straight to the needed size; setCapacity can shrink it, but never below count. Every
 * method that changes the contents bumps version. The nested enumerator captures version, so
 * iterating after a change throws InvalidOperationException. The range methods share checkRange.
 */
package com.aspose.ms.System.Collections;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Type;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A list of objects that grows as needed; elements are accessed by index.
 */
public class ArrayList implements IList, ItemCollection
{
	/**
	 * A shared zero-length backing array, so new empty lists allocate nothing; ensureCapacity
	 * replaces it on the first add.
	 */
	private static final Object[] EMPTY = new Object[0];

	/**
	 * Indices below count hold elements. clear and removeRange null out vacated slots, so the list
	 * drops its references to removed objects.
	 */
	private Object[] items;
	private int count;
	/**
	 * Bumped on every change, so enumerators can detect a modified list.
	 */
	private int version;
	/**
	 * getSyncRoot hands out this private object; the list never locks on it itself.
	 */
	private final Object syncRoot = new Object();

	public ArrayList()
	{
		items = EMPTY;
	}

	public ArrayList(int capacity)
	{
		if (capacity < 0)
		{
			throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
		}
		items = capacity == 0 ? EMPTY : new Object[capacity];
	}

	public ArrayList(ICollection c)
	{
		if (c == null)
		{
			throw new ArgumentNullException("c");
		}
		// Sized to the source collection so that addRange does not have to grow the array.
		items = new Object[c.size()];
		addRange(c);
	}

	private void ensureCapacity(int min)
	{
		if (items.length < min)
		{
			// For example, a full capacity of 4 grows to 8, while a request for 20 from 4 goes
			// straight to 20, because doubling gives only 8.
			int newCapacity = items.length == 0 ? 4 : items.length * 2;
			setCapacity(Math.max(newCapacity, min));
		}
	}

	private void checkIndex(int index)
	{
		if (index < 0 || index >= count)
		{
			throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
		}
	}

	private void checkRange(int index, int length)
	{
		if (index < 0 || length < 0)
		{
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
		}
		// Written as a subtraction so index + length cannot overflow; index equal to count with
		// length 0 passes as an empty range at the end.
		if (count - index < length)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
	}

	public int getCapacity()
	{
		return items.length;
	}

	public void setCapacity(int value)
	{
		if (value < count)
		{
			throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
		}
		if (value != items.length)
		{
			// Arrays.copyOf truncates or pads with null. A value of 0 returns to the shared empty
			// array.
			items = value == 0 ? EMPTY : Arrays.copyOf(items, value);
		}
	}

	public int size()
	{
		return count;
	}

	public boolean isFixedSize()
	{
		return false;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public Object getSyncRoot()
	{
		return syncRoot;
	}

	public Object get_Item(int index)
	{
		checkIndex(index);
		return items[index];
	}

	public void set_Item(int index, Object value)
	{
		checkIndex(index);
		items[index] = value;
		version++;
	}

	/**
	 * Adds the value at the end and returns its index.
	 */
	public int addItem(Object value)
	{
		ensureCapacity(count + 1);
		items[count] = value;
		version++;
		// The post-increment returns the slot just filled, for example 0 for the first item.
		return count++;
	}

	/**
	 * Same as addItem; the returned flag is always true.
	 */
	public boolean add(Object value)
	{
		addItem(value);
		return true;
	}

	public void addRange(ICollection c)
	{
		insertRange(count, c);
	}

	public void insertItem(int index, Object value)
	{
		// index == count is allowed and appends.
		if (index < 0 || index > count)
		{
			throw new ArgumentOutOfRangeException("index", "Insertion index was out of range. Must be non-negative and less than or equal to size.");
		}
		ensureCapacity(count + 1);
		// Shifts the tail right by one; arraycopy handles the overlapping ranges.
		System.arraycopy(items, index, items, index + 1, count - index);
		items[index] = value;
		count++;
		version++;
	}

	public void insertRange(int index, ICollection c)
	{
		if (c == null)
		{
			throw new ArgumentNullException("c");
		}
		if (index < 0 || index > count)
		{
			throw new ArgumentOutOfRangeException("index", "Insertion index was out of range. Must be non-negative and less than or equal to size.");
		}
		// Taken as an array first, so inserting a list into itself works.
		Object[] added = new Object[c.size()];
		int n = 0;
		// Relies on the collection yielding no more items than c.size() reported.
		for (Object o : c)
		{
			added[n++] = o;
		}
		// An empty collection leaves version unchanged, so open enumerators stay valid.
		if (n > 0)
		{
			ensureCapacity(count + n);
			// Opens a gap of n slots at index, then fills it from the copied items.
			System.arraycopy(items, index, items, index + n, count - index);
			System.arraycopy(added, 0, items, index, n);
			count += n;
			version++;
		}
	}

	public void clear()
	{
		// Nulls only the live slots; the capacity stays as it was.
		Arrays.fill(items, 0, count, null);
		count = 0;
		version++;
	}

	public boolean contains(Object value)
	{
		return indexOf(value) >= 0;
	}

	public int indexOf(Object value)
	{
		return indexOf(value, 0, count);
	}

	public int indexOf(Object value, int startIndex)
	{
		if (startIndex < 0 || startIndex > count)
		{
			throw new ArgumentOutOfRangeException("startIndex");
		}
		return indexOf(value, startIndex, count - startIndex);
	}

	public int indexOf(Object value, int startIndex, int length)
	{
		checkRange(startIndex, length);
		for (int i = startIndex; i < startIndex + length; i++)
		{
			// Null matches only null slots. Otherwise value.equals decides, so the sought value's
			// own equals sets the match.
			if (value == null ? items[i] == null : value.equals(items[i]))
			{
				return i;
			}
		}
		return -1;
	}

	public int lastIndexOf(Object value)
	{
		for (int i = count - 1; i >= 0; i--)
		{
			if (value == null ? items[i] == null : value.equals(items[i]))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Removes only the first match; an absent value does nothing.
	 */
	public void removeItem(Object value)
	{
		int index = indexOf(value);
		if (index >= 0)
		{
			removeAt(index);
		}
	}

	public void removeAt(int index)
	{
		// Checked here so that a bad index throws ArgumentOutOfRangeException, not the
		// ArgumentException that removeRange would give for index == count.
		checkIndex(index);
		removeRange(index, 1);
	}

	public void removeRange(int index, int length)
	{
		checkRange(index, length);
		if (length > 0)
		{
			// Shifts the tail left over the removed run, then nulls the freed tail. For example,
			// with count 5, removeRange(1, 2) moves items 3..4 to 1..2 and clears slots 3..4.
			System.arraycopy(items, index + length, items, index, count - index - length);
			Arrays.fill(items, count - length, count, null);
			count -= length;
			version++;
		}
	}

	public void reverse()
	{
		reverse(0, count);
	}

	public void reverse(int index, int length)
	{
		checkRange(index, length);
		for (int i = index, j = index + length - 1; i < j; i++, j--)
		{
			Object t = items[i];
			items[i] = items[j];
			items[j] = t;
		}
		// Bumped even when the range has fewer than two items and nothing moved.
		version++;
	}

	public void sort()
	{
		sort(0, count, null);
	}

	public void sort(Comparator comparer)
	{
		sort(0, count, comparer);
	}

	/**
	 * Sorts a range; a null comparer orders with Comparer.Default.
	 */
	@SuppressWarnings("unchecked")
	public void sort(int index, int length, Comparator comparer)
	{
		checkRange(index, length);
		// Arrays.sort on an object range is stable, so equal elements keep their order.
		Arrays.sort(items, index, index + length, comparer == null ? Comparer.Default : comparer);
		version++;
	}

	public Object[] toArray()
	{
		// Copies just the live elements into a new array.
		return Arrays.copyOf(items, count);
	}

	/**
	 * Copies the elements into a new array of the given element type.
	 */
	public Array toArray(Type type)
	{
		if (type == null)
		{
			throw new ArgumentNullException("type");
		}
		Array array = Array.createInstance(type, count);
		for (int i = 0; i < count; i++)
		{
			array.setValue(items[i], i);
		}
		return array;
	}

	public void copyTo(Array array)
	{
		copyTo(array, 0);
	}

	/** Copies the items into a wrapped array, from its start (the form callers give ArrayBase.wrap's result in). */
	public void copyTo(com.aspose.ms.System.ArrayBase array)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		// Needs room for every item from index 0; target slots past count are left as they were.
		if (array.getLength() < count)
		{
			throw new ArgumentException("Destination array was not long enough.");
		}
		for (int i = 0; i < count; i++)
		{
			array.set_Item(i, get_Item(i));
		}
	}

	public void copyTo(Array array, int arrayIndex)
	{
		copyTo(0, array, arrayIndex, count);
	}

	public void copyTo(int index, Array array, int arrayIndex, int length)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (array.getRank() != 1)
		{
			throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
		}
		checkRange(index, length);
		// arrayIndex equal to the target's length is accepted only when length is 0.
		if (arrayIndex < 0 || array.getLength() - arrayIndex < length)
		{
			throw new ArgumentException("Destination array was not long enough.");
		}
		for (int i = 0; i < length; i++)
		{
			array.setValue(items[index + i], arrayIndex + i);
		}
	}

	/**
	 * A shallow copy: the new list holds the same elements.
	 */
	public Object deepClone()
	{
		ArrayList copy = new ArrayList(count);
		// The copy's capacity equals count, and it starts with version 0.
		System.arraycopy(items, 0, copy.items, 0, count);
		copy.count = count;
		return copy;
	}

	/** The items in order, as a java.util.Iterator. */
	public java.util.Iterator iterator_2()
	{
		return iterator();
	}

	public IEnumerator iterator()
	{
		return new ArrayListEnumerator(this, 0, count);
	}

	/**
	 * hasNext moves to the next element and next returns it; the list must not change meanwhile.
	 */
	private static final class ArrayListEnumerator implements IEnumerator
	{
		private final ArrayList list;
		private final int start;
		private final int end;
		private final int version;
		private int index;
		private Object current;

		ArrayListEnumerator(ArrayList list, int start, int length)
		{
			this.list = list;
			this.start = start;
			this.end = start + length;
			this.version = list.version;
			// Starts one before the first element, so the first hasNext moves onto it.
			this.index = start - 1;
		}

		public boolean hasNext()
		{
			// Checked on every step, so any change made while iterating, even set_Item, throws
			// here.
			if (version != list.version)
			{
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			}
			if (index < end - 1)
			{
				// Advances and loads current in one step; next only reads it, so two calls to next
				// return the same element.
				current = list.items[++index];
				return true;
			}
			// Parks index at end so that next throws once the items are exhausted.
			index = end;
			return false;
		}

		public Object next()
		{
			// index is start - 1 before the first hasNext and end after the last one, and both are
			// rejected.
			if (index < start || index >= end)
			{
				throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			}
			return current;
		}

		public void reset()
		{
			if (version != list.version)
			{
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			}
			// Rewinding is refused too once the list has changed.
			index = start - 1;
		}

		public void remove()
		{
			throw new NotSupportedException();
		}
	}
}
