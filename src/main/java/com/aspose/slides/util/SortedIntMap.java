/*
 * Maps int keys to objects using two parallel arrays kept in ascending key order, and
 * binary-searches the first count keys to look up, insert and remove. Inserts shift the tail right
 * and grow the arrays by doubling; removals shift it left. Index-based accessors expose the
 * entries in key order.
 */
package com.aspose.slides.util;

import com.aspose.ms.System.ArgumentException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionConverter;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionInfo;

public class SortedIntMap implements Cloneable
{
	public SortedIntMap()
	{
        keys = new int[DEFAULT_CAPACITY];
        values = new Object[DEFAULT_CAPACITY];
	}

    public SortedIntMap(int initialCapacity)
	{
        // Zero is allowed; the first insert then grows the arrays to DEFAULT_CAPACITY.
        if (initialCapacity < 0)
        {
            throw new ArgumentOutOfRangeException("initialCapacity");
        }

        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
	}

	public void insertNew(int key, Object value)
	{
        // binarySearch returns -(insertion point) - 1 for a miss, so ~n is the insertion point:
        // keys [3, 7] and key 5 give -2, then index 1.
        int n = java.util.Arrays.binarySearch(keys, 0, count, key);
        if (n >= 0)
        {
            throw new ArgumentException("duplicate");
        }
        insertAt(~n, key, value);
	}

    public int capacity()
    {
        return Array.wrap(keys).getLength();
    }

    public void resize(int value)
    {
        if (value == Array.wrap(keys).getLength())
            return;
        if (value < count)
            throw new ArgumentOutOfRangeException("value");
        // Only an empty map reaches the else branch, with value 0, and it falls back to
        // DEFAULT_CAPACITY rather than zero-length arrays.
        if (value > 0)
        {
            int[] newKeys = new int[value];
            Object[] newValues = new Object[value];
            if (count > 0)
            {
                Array.copy(Array.wrap(keys), 0, Array.wrap(newKeys), 0, count);
                Array.copy(Array.wrap(values), 0, Array.wrap(newValues), 0, count);
            }
            keys = newKeys;
            values = newValues;
        }
        else
        {
            keys = new int[DEFAULT_CAPACITY];
            values = new Object[DEFAULT_CAPACITY];
        }
    }

	public int size()
	{
		return count;
	}

    public void clear()
	{
        count = 0;
        keys = new int[DEFAULT_CAPACITY];
        values = new Object[DEFAULT_CAPACITY];
	}

    public SortedIntMap copy() {
        SortedIntMap sortedIntMap = (SortedIntMap) cloneChecked();
        // The clone gets fresh arrays of the same capacity and count 0, so the result is empty and
        // shares no storage with this map.
        sortedIntMap.count = 0;
        sortedIntMap.keys = new int[Array.wrap(keys).getLength()];
        sortedIntMap.values = new Object[values.length];
        return sortedIntMap;
    }

    public boolean containsKey(int name) {
        return indexOfKey(name) >= 0;
    }

    public boolean hasKey(int key)
	{
        return indexOfKey(key) >= 0;
	}

	public boolean containsValue(Object name) {
        return indexOfValue(name) >= 0;
	}

    private void growFor(int minRequired) {
        int oldSize = Array.wrap(keys).getLength();
        // A full 16-slot map grows to 32; a zero-length one jumps to 16.
        int newSize = oldSize == 0 ? DEFAULT_CAPACITY : 2 * oldSize;
        if (newSize < minRequired) {
            newSize = minRequired;
        }
        resize(newSize);
    }

	public Object valueAt(int index)
	{
        if (!(index >= 0 && index < count))
        {
            throw new ArgumentOutOfRangeException("index");
        }
		return values[index];
	}

	public int keyAt(int index)
	{
        if (!(index >= 0 && index < count))
        {
            throw new ArgumentOutOfRangeException("index");
        }
		return keys[index];
	}

    public Object getValue(int key)
	{
        int i = indexOfKey(key);
        // Null means either a missing key or a stored null; containsKey tells them apart.
        return i >= 0 ? values[i] : null;
	}

	public void put(int name, Object value) {
        int n = java.util.Arrays.binarySearch(keys, 0, count, name);
        if (n >= 0)
        {
            values[n] = value;
        }
        else
        {
            insertAt(~n, name, value);
        }
	}

	public int indexOfKey(int key)
	{
        final int n = java.util.Arrays.binarySearch(keys, 0, count, key);
        // Turns every miss into -1, which hides the insertion point that put and insertNew need.
        return n >= 0 ? n : -1;
	}

	public int indexOfValue(Object value)
	{
        return Array.indexOf(values, value, 0, count);
	}

	private void insertAt(int index, int name, Object indexValue) {
        // The arrays grow before the shift, so the copy below always has a free slot at index
        // count.
        if (count == Array.wrap(keys).getLength())
            growFor(count + 1);
        if (index < count)
        {
            Array.copy(Array.wrap(keys), index, Array.wrap(keys), index + 1, count - index);
            Array.copy(Array.wrap(values), index, Array.wrap(values), index + 1, count - index);
        }
        keys[index] = name;
        values[index] = indexValue;
        count += 1;
	}

	public void removeAt(int index)
	{
        if (!(index >= 0 && index < count))
        {
            throw new ArgumentOutOfRangeException("index");
        }
        // Decrementing first makes count - index the length of the tail after the removed slot;
        // removing index 0 of 3 moves slots 1..2 to 0..1.
        count -= 1;
        if (index < count)
        {
            Array.copy(Array.wrap(keys), index + 1, Array.wrap(keys), index, count - index);
            Array.copy(Array.wrap(values), index + 1, Array.wrap(values), index, count - index);
        }
        // Clears the freed slot so the array holds no stale reference.
        keys[count] = 0;
        values[count] = null;
	}

	public void removeKey(int name)
	{
        int i = indexOfKey(name);
        if (i >= 0)
        {
            removeAt(i);
        }
	}

	public void setValueAt(int index, Object value)
	{
        if (!(index >= 0 && index < count))
        {
            throw new ArgumentOutOfRangeException("index");
        }
		values[index] = value;
	}

    public void trimToSize()
	{
        // An empty map ends with DEFAULT_CAPACITY slots, not zero, through resize.
        resize(count);
	}

    protected Object cloneChecked() {
        try {
            return clone();
        }
        catch (CloneNotSupportedException exc) {
            // CloneNotSupportedException is rethrown as an unchecked IllegalStateException that
            // carries the wrapped message.
            ExceptionInfo mapped = ExceptionConverter.wrap(exc);
            IllegalStateException stateException = new IllegalStateException(mapped.getMessage());
            mapped.applyTo(stateException);
            throw stateException;
        }
    }

	/**
	 * Only the first count entries are live, and they stay strictly ascending with no duplicates;
	 * the slots past count are unused.
	 */
	private int[] keys;

	private Object[] values;

	private int count;

    private static final int DEFAULT_CAPACITY = 16;
}
