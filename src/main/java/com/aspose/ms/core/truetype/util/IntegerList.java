/*
 * Stores a growable list of int values in a backing array. _size counts the used slots and the
 * array length is the capacity. Items always sit at indices 0 through _size - 1: insert, removeAt
 * and removeRange shift the tail with Array.copy, and removals reset vacated slots to zero. When
 * add or insert finds the array full, ensureCapacity doubles it (or starts at 16), and setCapacity
 * copies the live items into the new array. Index arguments are checked against _size, not
 * capacity, and range methods reject a negative index or count or a range that runs past the end.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Text.msStringBuilder;

public class IntegerList
{
	private int[] _items;
	private int _size;

	/**
	 * Handed out by getSyncRoot; the list itself never takes this lock.
	 */
	private final Object _syncRoot = new Object();

	private static final int DEFAULT_CAPACITY = 16;

	public IntegerList()
	{
		_items = new int[DEFAULT_CAPACITY];
	}

	public IntegerList(int capacity)
	{
		if (capacity < 0)
			throw new ArgumentOutOfRangeException("capacity");
		// Zero is allowed and gives an empty array, which ensureCapacity later grows to 16.
		_items = new int[capacity];
	}

	public int getCapacity()
	{
		return _items.length;
	}

	public void setCapacity(int value)
	{
		if (value != _items.length)
		{
			// Shrinking below the live count would drop items, so it is rejected. A negative value
			// is caught here too, because _size is never negative.
			if (value < _size)
			{
				throw new ArgumentOutOfRangeException("value");
			}
			if (value > 0)
			{
				int[] newItems = new int[value];
				if (_size > 0)
				{
					Array.copy(_items, 0, newItems, 0, _size);
				}
				_items = newItems;
			}
			else
			{
				// A requested capacity of zero, reachable only when the list is empty, yields a
				// fresh 16-slot array rather than an empty one. So trimToSize on an empty list
				// leaves capacity 16.
				_items = new int[DEFAULT_CAPACITY];
			}
		}
	}

	public int getCount()
	{
		return _size;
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
		return _syncRoot;
	}

	public int get_Item(int index)
	{
		// Bounds follow _size, so slots past the count but within capacity cannot be read.
		if (index < 0 || index >= _size)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return _items[index];
	}

	public void set_Item(int index, int value)
	{
		if (index < 0 || index >= _size)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		_items[index] = value;
	}

	public int add(int value)
	{
		if (_size == _items.length)
		{
			ensureCapacity(_size + 1);
		}
		_items[_size] = value;
		// Returns the index the value was stored at, then advances the count.
		return _size++;
	}

	public int binarySearch(int index, int count, int value)
	{
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
		}
		// The range index to index + count - 1 must lie inside the list. The values there must be
		// sorted for a binary search to give a meaningful answer.
		if (_size - index < count)
		{
			throw new ArgumentException("index and count");
		}
		return ArrayUtil.binarySearch(_items, index, count, value);
	}

	public int binarySearch(int value)
	{
		return binarySearch(0, getCount(), value);
	}

	public void clear()
	{
		Array.clear(Array.boxing(_items), 0, _size);
		_size = 0;
	}

	public IntegerList deepClone()
	{
		// The clone's capacity equals the count, not the source's capacity. An empty source gives
		// a zero-length array, which grows to 16 on the first add.
		IntegerList clone = new IntegerList(_size);
		clone._size = _size;
		Array.copy(_items, 0, clone._items, 0, _size);
		return clone;
	}

	public boolean contains(int item)
	{
		for (int i = 0; i < _size; ++i)
		{
			if (item == _items[i])
				return true;
		}
		return false;
	}

	private void ensureCapacity(int min)
	{
		if (_items.length < min)
		{
			// For example, a full 16-slot list adding one item asks for 17 and gets 32. min wins
			// only when doubling still falls short.
			int newCapacity = _items.length == 0 ? 16 : _items.length * 2;
			if (newCapacity < min)
			{
				newCapacity = min;
			}
			setCapacity(newCapacity);
		}
	}

	public int indexOf(int value)
	{
		return Array.indexOf(_items, value, 0, _size);
	}

	public int indexOf(int value, int startIndex)
	{
		// startIndex equal to _size is allowed and searches zero items.
		if (startIndex > _size)
		{
			throw new ArgumentOutOfRangeException("startIndex");
		}
		return Array.indexOf(_items, value, startIndex, _size - startIndex);
	}

	public int indexOf(int value, int startIndex, int count)
	{
		if (startIndex + count > _size)
		{
			throw new ArgumentOutOfRangeException("count");
		}
		return Array.indexOf(_items, value, startIndex, count);
	}

	public void insert(int index, int value)
	{
		if (index < 0 || index > _size)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (_size == _items.length)
		{
			ensureCapacity(_size + 1);
		}
		if (index < _size)
		{
			// Shifts the items at index and after one slot right to open the gap. Inserting at
			// index == _size needs no shift.
			Array.copy(_items, index, _items, index + 1, _size - index);
		}
		_items[index] = value;
		++_size;
	}

	public int lastIndexOf(int value)
	{
		// On an empty list this passes -1 and 0. The _size check in the three-argument form
		// answers those with -1 before any validation runs.
		return lastIndexOf(value, _size - 1, _size);
	}

	public int lastIndexOf(int value, int startIndex)
	{
		if (startIndex >= _size)
		{
			throw new ArgumentOutOfRangeException("startIndex");
		}
		return lastIndexOf(value, startIndex, startIndex + 1);
	}

	public int lastIndexOf(int value, int startIndex, int count)
	{
		if (_size == 0)
		{
			return -1;
		}
		if (startIndex < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(startIndex < 0 ? "startIndex" : "count");
		}
		// The search walks backward from startIndex over count items, so count may not exceed
		// startIndex + 1. With startIndex 2 the window is at most indices 2, 1 and 0.
		if (startIndex >= _size || count > startIndex + 1)
		{
			throw new ArgumentOutOfRangeException(startIndex >= _size ? "startIndex" : "count");
		}

		return Array.lastIndexOf(Array.boxing(_items), value, startIndex, count);
	}

	public void remove(int value)
	{
		// Only the first match is removed; a missing value leaves the list unchanged.
		int index = indexOf(value);
		if (index >= 0)
		{
			removeAt(index);
		}
	}

	public void removeAt(int index)
	{
		if (index < 0 || index >= _size)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		--_size;
		if (index < _size)
		{
			Array.copy(_items, index + 1, _items, index, _size - index);
		}
		// Clears the slot freed at the old end of the list.
		_items[_size] = 0;
	}

	public void removeRange(int index, int count)
	{
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
		}
		if (_size - index < count)
		{
			throw new ArgumentException("index and count");
		}

		if (count > 0)
		{
			// i keeps the old end for the zeroing loop. Example: size 6, index 1, count 2 moves
			// items 3 to 5 down to 1 to 3, then zeros slots 5 and 4.
			int i = _size;
			_size -= count;
			if (index < _size)
			{
				Array.copy(_items, index + count, _items, index, _size - index);
			}
			while (i > _size) _items[--i] = 0;
		}
	}

	public void reverse()
	{
		reverse(0, getCount());
	}

	public void reverse(int index, int count)
	{
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
		}
		if (_size - index < count)
		{
			throw new ArgumentException("index and count");
		}
		Array.reverse(Array.boxing(_items), index, count);
	}

	public void sort()
	{
		sort(0, getCount());
	}

	public void sort(int index, int count)
	{
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
		}
		if (_size - index < count)
		{
			throw new ArgumentException("index and count");
		}
		Array.sort(Array.boxing(_items), index, count);
	}

	public int[] toArray()
	{
		int[] array = new int[_size];
		Array.copy(_items, 0, array, 0, _size);
		return array;
	}

	public void trimToSize()
	{
		// Shrinks capacity to the count; see setCapacity for the empty case.
		setCapacity(_size);
	}

	@Override
	public String toString()
	{
		msStringBuilder builder = new msStringBuilder();
		for (int i = 0; i < getCount(); i++)
		{
			builder.append(get_Item(i));
			// The separator goes only between items, so 1, 2, 3 prints as "1 2 3" and an empty
			// list as an empty string.
			if(i<getCount()-1)
				builder.append(" ");
		}
		return builder.toString();
	}
}
