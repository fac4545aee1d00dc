/*
 * Maps int keys to objects using two parallel arrays kept in ascending key order, so lookups use
 * binary search. Lookups and removals by key go through indexOfKey, and add and set_Item go
 * through insert. Insertion and removal shift the tail of both arrays, and the arrays grow by
 * doubling. Keys are unique: add throws on a duplicate, while set_Item overwrites the existing
 * value.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;

/**
 * A sorted sequential list of key/value pairs without duplicates.
 * The keys are integer values, and values are Objects.
 */
public class SortedIntegerList implements Cloneable {
	/**
	 * Only the first _size slots are live; those keys are strictly ascending, and values[i]
	 * belongs to keys[i].
	 */
	private int[] keys;
	private Object[] values;
	private int _size;

	private static final int DEFAULT_CAPACITY = 16;

	public SortedIntegerList() {
		keys = new int[DEFAULT_CAPACITY];
		values = new Object[DEFAULT_CAPACITY];
	}

	public SortedIntegerList(int initialCapacity) {
		if (initialCapacity < 0) {
			throw new ArgumentOutOfRangeException("initialCapacity");
		}

		keys = new int[initialCapacity];
		values = new Object[initialCapacity];
	}

	/**
	 * Adds an element with the specified key and value into the <see cref="SortedIntegerList" />.
	 */
	public final void add(int key, Object value) {
		// A missing key yields the bitwise complement of its insertion point. With keys {2, 5, 9},
		// key 7 gives ~2, so insert places it at index 2, between 5 and 9.
		int i = ArrayUtil.binarySearch(keys, 0, _size, key);
		if (i >= 0) {
			throw new ArgumentException("duplicate");
		}

		insert(~i, key, value);
	}

	public final int getCapacity() {
		return keys.length;
	}

	/**
	 * A capacity below the current count throws. A capacity of 0 resets to DEFAULT_CAPACITY, so
	 * trimToSize on an empty list leaves room for 16.
	 */
	public final void setCapacity(int value) {
		if (value != keys.length) {
			if (value < _size) {
				throw new ArgumentOutOfRangeException("value");
			}

			if (value > 0) {
				int[] newKeys = new int[value];
				Object[] newValues = new Object[value];
				if (_size > 0) {
					Array.copy(keys, 0, newKeys, 0, _size);
					Array.copy(values, 0, newValues, 0, _size);
				}
				keys = newKeys;
				values = newValues;
			} else {
				keys = new int[DEFAULT_CAPACITY];
				values = new Object[DEFAULT_CAPACITY];
			}
		}
	}

	public final int getCount() {
		return _size;
	}

	public final void clear() {
		_size = 0;
		// New arrays replace the old ones, so references to removed values are dropped instead of
		// kept in dead slots.
		keys = new int[DEFAULT_CAPACITY];
		values = new Object[DEFAULT_CAPACITY];
	}

	public final SortedIntegerList createEmptyCopy() {
		// The shallow clone would share both arrays, so they are replaced with fresh empty ones of
		// the same capacity.
		SortedIntegerList sl = (SortedIntegerList)memberwiseClone();
		sl._size = 0;
		sl.keys = new int[keys.length];
		sl.values = new Object[values.length];
		return sl;
	}

	public final boolean contains(int key) {
		return indexOfKey(key) >= 0;
	}

	public final boolean containsKey(int key) {
		return indexOfKey(key) >= 0;
	}

	public final boolean containsValue(Object value) {
		return indexOfValue(value) >= 0;
	}

	private void ensureCapacity(int min) {
		// An empty array grows to 16 and any other doubles, for example from 16 to 32, unless min
		// asks for more.
		int newCapacity = keys.length == 0 ? DEFAULT_CAPACITY : keys.length * 2;
		if (newCapacity < min) {
			newCapacity = min;
		}
		setCapacity(newCapacity);
	}

	public final Object getByIndex(int index) {
		if (index >= 0 && index < _size) {
			return values[index];
		}

		throw new ArgumentOutOfRangeException("index");
	}

	public final int getKey(int index) {
		if (index >= 0 && index < _size) {
			return keys[index];
		}

		throw new ArgumentOutOfRangeException("index");
	}

	public final Object get_Item(int key) {
		int index = indexOfKey(key);
		// Returns null both for a missing key and for a stored null; use containsKey to tell the
		// two apart.
		return index >= 0 ? values[index] : null;
	}

	public final void set_Item(int key, Object value) {
		// Unlike add, an existing key is overwritten rather than rejected.
		int i = ArrayUtil.binarySearch(keys, 0, _size, key);
		if (i >= 0) {
			values[i] = value;
			return;
		}

		insert(~i, key, value);
	}

	/**
	 * Returns the index of the key in the Integer's list.
	 */
	public final int indexOfKey(int key) {
		int ret = ArrayUtil.binarySearch(keys, 0, _size, key);
		// The insertion-point result is collapsed to -1, so callers only see found or not found.
		return ret >= 0 ? ret : -1;
	}

	/**
	 * Returns the index of the value in the Object's list.
	 */
	public final int indexOfValue(Object value) {
		// A linear scan over the live slots only, since values are not sorted.
		return Array.indexOf(values, value, 0, _size);
	}

	private void insert(int index, int key, Object value) {
		if (_size == this.keys.length) {
			ensureCapacity(_size + 1);
		}

		// Shifts the tail one slot right to open a gap at index; appending at the end needs no
		// shift.
		if (index < _size) {
			Array.copy(keys, index, keys, index + 1, _size - index);
			Array.copy(values, index, values, index + 1, _size - index);
		}
		keys[index] = key;
		values[index] = value;
		_size++;
	}

	public final void removeAt(int index) {
		if (index >= 0 && index < _size) {
			_size--;
			if (index < _size) {
				Array.copy(keys, index + 1, keys, index, _size - index);
				Array.copy(values, index + 1, values, index, _size - index);
			}

			// The vacated last slot is cleared so the list does not keep the removed object alive.
			keys[_size] = 0;
			values[_size] = null;
		} else {
			throw new ArgumentOutOfRangeException("index");
		}
	}

	/**
	 * Removes the element with the specified key from the <see cref="SortedIntegerList" />.
	 */
	public final void remove(int key) {
		// A missing key is ignored rather than reported.
		int i = indexOfKey(key);
		if (i >= 0) {
			removeAt(i);
		}
	}

	public final void setByIndex(int index, Object value) {
		if (index >= 0 && index < _size) {
			values[index] = value;
		} else {
			throw new ArgumentOutOfRangeException("index");
		}
	}

	/**
	 * Sets the capacity to the actual number of elements.
	 */
	public final void trimToSize() {
		setCapacity(_size);
	}

	protected Object memberwiseClone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// cannot happen, the class is Cloneable
			throw new IllegalStateException(e);
		}
	}
}
