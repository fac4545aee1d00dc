/*
 * Keeps keys and values in two parallel arrays sorted by the comparer, where slot i of values
 * belongs to slot i of keys. indexOfKey's binary search serves every key lookup, and its
 * complemented result gives the insertion point that set_Item and addItem pass to insert. insert
 * shifts both arrays right and grows them by doubling. A version counter bumped by each change
 * lets the enumerator refuse to go on after the list changes.
 */
package com.aspose.ms.System.Collections;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Key/value pairs kept sorted by key, in two parallel arrays. A null comparer orders with
 * Comparer.Default.
 */
public class SortedList implements IDictionary
{
	/**
	 * Only the first count slots are in use; slots from count to the array length are null.
	 */
	private Object[] keys = new Object[0];
	private Object[] values = new Object[0];
	private int count;
	private int version;
	private final Comparator comparer;
	private final Object syncRoot = new Object();

	public SortedList()
	{
		this((Comparator) null);
	}

	/**
	 * The capacity is only a hint: the list grows as needed.
	 */
	public SortedList(int initialCapacity)
	{
		this((Comparator) null);
	}

	public SortedList(Comparator comparer)
	{
		// A null comparer is replaced here, so comparer is never null afterwards.
		this.comparer = comparer == null ? Comparer.Default : comparer;
	}

	/**
	 * The index of key, or a negative number when the list does not hold it.
	 */
	@SuppressWarnings("unchecked")
	public int indexOfKey(Object key)
	{
		if (key == null)
		{
			throw new ArgumentNullException("key");
		}
		int lo = 0;
		int hi = count - 1;
		while (lo <= hi)
		{
			// The unsigned shift halves lo + hi correctly even if the sum passes
			// Integer.MAX_VALUE.
			int mid = (lo + hi) >>> 1;
			int r = comparer.compare(keys[mid], key);
			if (r == 0)
			{
				return mid;
			}
			if (r < 0)
			{
				lo = mid + 1;
			}
			else
			{
				hi = mid - 1;
			}
		}
		// Gives the complement of the insertion point, which is always negative: with keys 10, 20,
		// 30 and key 25, lo ends at 2, giving ~2 = -3, and ~(-3) = 2 is where 25 belongs.
		return ~lo;
	}

	private void insert(int index, Object key, Object value)
	{
		if (count == keys.length)
		{
			// Capacity goes 0 to 16, then 16 to 32 and so on, doubling only when every slot is
			// used.
			int capacity = keys.length == 0 ? 16 : keys.length * 2;
			keys = Arrays.copyOf(keys, capacity);
			values = Arrays.copyOf(values, capacity);
		}
		// Moves the count - index pairs at and after index up by one; when index equals count
		// nothing moves and the pair is appended.
		System.arraycopy(keys, index, keys, index + 1, count - index);
		System.arraycopy(values, index, values, index + 1, count - index);
		keys[index] = key;
		values[index] = value;
		count++;
		version++;
	}

	public Object getKey(int index)
	{
		if (index < 0 || index >= count)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return keys[index];
	}

	public Object getByIndex(int index)
	{
		if (index < 0 || index >= count)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return values[index];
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

	/**
	 * The value of the key, or null when the key is missing.
	 */
	public Object get_Item(Object key)
	{
		int i = indexOfKey(key);
		return i >= 0 ? values[i] : null;
	}

	public void set_Item(Object key, Object value)
	{
		int i = indexOfKey(key);
		if (i >= 0)
		{
			// An existing key keeps its slot; only the value changes.
			values[i] = value;
			version++;
		}
		else
		{
			// ~i turns indexOfKey's negative result back into the sorted insertion point.
			insert(~i, key, value);
		}
	}

	/**
	 * Adds a new key in order; throws ArgumentException when the key is already present.
	 */
	public void addItem(Object key, Object value)
	{
		int i = indexOfKey(key);
		if (i >= 0)
		{
			throw new ArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
		}
		insert(~i, key, value);
	}

	public void removeItem(Object key)
	{
		int i = indexOfKey(key);
		if (i >= 0)
		{
			removeAt(i);
		}
	}

	public void removeAt(int index)
	{
		// count drops first, so count - index is the number of pairs after the removed one; e.g.
		// count 3, index 0 moves 2 pairs down and clears slot 2.
		count--;
		System.arraycopy(keys, index + 1, keys, index, count - index);
		System.arraycopy(values, index + 1, values, index, count - index);
		// Clears the vacated last slot so the arrays keep no reference to the removed pair.
		keys[count] = null;
		values[count] = null;
		version++;
	}

	public void clear()
	{
		// Only the used range needs clearing; the arrays keep their capacity.
		Arrays.fill(keys, 0, count, null);
		Arrays.fill(values, 0, count, null);
		count = 0;
		version++;
	}

	public boolean contains(Object key)
	{
		return indexOfKey(key) >= 0;
	}

	public boolean containsKey(Object key)
	{
		return indexOfKey(key) >= 0;
	}

	public ICollection getKeys()
	{
		return snapshot(keys);
	}

	/** The values in key order, as a list. */
	public ArrayList getValueList()
	{
		return (ArrayList) snapshot(values);
	}

	public ICollection getValues()
	{
		return snapshot(values);
	}

	private ICollection snapshot(Object[] source)
	{
		// A copy taken now, unlike Hashtable's live views; later changes to this list do not show
		// in it.
		ArrayList list = new ArrayList(count);
		for (int i = 0; i < count; i++)
		{
			list.addItem(source[i]);
		}
		return list;
	}

	/**
	 * Copies the entries, in key order, as DictionaryEntry values into the array.
	 */
	public void copyTo(Array array, int index)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		for (int i = 0; i < count; i++)
		{
			// No bounds check is made here; the array's own setValue handles an index past its
			// end.
			array.setValue(new DictionaryEntry(keys[i], values[i]), index + i);
		}
	}

	/**
	 * Enumerates the entries in key order; the list must not change meanwhile.
	 */
	public IDictionaryEnumerator iterator()
	{
		return new IDictionaryEnumerator()
		{
			// Captured at creation; reset does not refresh it, so after a change hasNext keeps
			// throwing.
			private final int expected = version;
			private int index = -1;

			private void check()
			{
				if (index < 0 || index >= count)
				{
					throw new InvalidOperationException("Enumeration has either not started or has already finished.");
				}
			}

			public boolean hasNext()
			{
				if (expected != version)
				{
					throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
				}
				// index stops at count, so hasNext after the end keeps returning false; each call
				// otherwise advances by one.
				if (index < count)
				{
					index++;
				}
				return index < count;
			}

			public Object next()
			{
				// Yields a DictionaryEntry of the current key and value, so it throws before the
				// first hasNext and after the last.
				return getEntry();
			}

			public Object getKey()
			{
				check();
				return keys[index];
			}

			public Object getValue()
			{
				check();
				return values[index];
			}

			public DictionaryEntry getEntry()
			{
				check();
				return new DictionaryEntry(keys[index], values[index]);
			}

			public void reset()
			{
				index = -1;
			}

			public void remove()
			{
				throw new NotSupportedException();
			}
		};
	}
}
