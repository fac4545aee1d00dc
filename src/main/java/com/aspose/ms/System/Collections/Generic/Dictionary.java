/*
 * Maps keys to values on top of a LinkedHashMap, so enumeration follows the order in which keys
 * were first inserted. With a custom equality comparer, every key is wrapped in a ComparerKey
 * whose hashCode and equals defer to that comparer, and it is unwrapped again whenever a key is
 * handed out; without one, keys are stored as they are. Every change bumps a version counter that
 * each enumerator copies when made and checks in hasNext and reset, so changing the dictionary
 * during enumeration fails. The key and value collections are read-only live views over the same
 * map.
 */
package com.aspose.ms.System.Collections.Generic;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/// <summary>
/// A typed hash map from keys to values. Keys are compared by the given equality comparer, or by
/// equals and hashCode. Entries are enumerated in the order they were added.
/// </summary>
/// <template name="TKey"/>
/// <template name="TValue"/>
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue>
{
	/// <summary>
	/// Keys are stored wrapped in a ComparerKey when a comparer is set, otherwise as they are.
	/// </summary>
	private final LinkedHashMap<Object, TValue> map;
	/**
	 * Null means the keys' own equals and hashCode are used; getComparer then reports the default
	 * comparer.
	 */
	private final IGenericEqualityComparer<TKey> comparer;
	/// <summary>
	/// Bumped on every change so enumerators can detect a modified dictionary.
	/// </summary>
	private int version;
	/**
	 * Created on the first call to getKeys or getValues and reused after that.
	 */
	private KeyCollection<TKey, TValue> keys;
	private ValueCollection<TKey, TValue> values;

	public Dictionary()
	{
		this(0, null);
	}

	public Dictionary(int capacity)
	{
		this(capacity, null);
	}

	public Dictionary(IGenericEqualityComparer<TKey> comparer)
	{
		this(0, comparer);
	}

	public Dictionary(int capacity, IGenericEqualityComparer<TKey> comparer)
	{
		if (capacity < 0)
		{
			throw new ArgumentOutOfRangeException("capacity");
		}
		// Sizes the map so that capacity entries fit under the default load factor of 0.75, with
		// 16 as the least. Example: capacity 30 gives 30 * 4 / 3 + 1 = 41.
		this.map = new LinkedHashMap<Object, TValue>(Math.max(16, capacity * 4 / 3 + 1));
		this.comparer = comparer;
	}

	public Dictionary(IGenericDictionary<TKey, TValue> dictionary)
	{
		this(dictionary, null);
	}

	public Dictionary(IGenericDictionary<TKey, TValue> dictionary, IGenericEqualityComparer<TKey> comparer)
	{
		// The size is read before the null check so that this() can run first; a null dictionary
		// gives 0 and then throws below.
		this(dictionary == null ? 0 : dictionary.size(), comparer);
		if (dictionary == null)
		{
			throw new ArgumentNullException("dictionary");
		}
		for (KeyValuePair<TKey, TValue> pair : dictionary)
		{
			// Going through addItem means a key that is a duplicate under this dictionary's
			// comparer throws, even when the source held both keys as distinct.
			addItem(pair.getKey(), pair.getValue());
		}
	}

	private Object wrap(TKey key)
	{
		if (key == null)
		{
			throw new ArgumentNullException("key");
		}
		// Every lookup and store passes through here, so null keys are rejected everywhere and a
		// custom comparer decides equality for every map operation.
		return comparer == null ? key : new ComparerKey<TKey>(key, comparer);
	}

	@SuppressWarnings("unchecked")
	private static <TKey> TKey unwrap(Object stored)
	{
		// Only a stored ComparerKey is unwrapped; without a comparer the stored object is the key
		// itself.
		return stored instanceof ComparerKey ? ((ComparerKey<TKey>) stored).key : (TKey) stored;
	}

	public IGenericEqualityComparer<TKey> getComparer()
	{
		return comparer == null ? EqualityComparer.<TKey>getDefault() : comparer;
	}

	public int size()
	{
		return map.size();
	}

	public boolean isReadOnly()
	{
		return false;
	}

	/// <summary>
	/// Gets the value of the key; throws KeyNotFoundException when the key is missing.
	/// </summary>
	public TValue get_Item(TKey key)
	{
		Object k = wrap(key);
		TValue value = map.get(k);
		// A null value alone cannot tell a missing key from one stored with null, so containsKey
		// settles it; the second lookup runs only when the value is null.
		if (value == null && !map.containsKey(k))
		{
			throw new KeyNotFoundException();
		}
		return value;
	}

	/// <summary>
	/// Adds the key or replaces its value.
	/// </summary>
	public void set_Item(TKey key, TValue value)
	{
		// Replacing an existing key keeps its place in the enumeration order, since LinkedHashMap
		// does not move a re-put key; version still rises, so enumerators fail after either case.
		map.put(wrap(key), value);
		version++;
	}

	/// <summary>
	/// Same as set_Item.
	/// </summary>
	public void set(TKey key, TValue value)
	{
		set_Item(key, value);
	}

	/// <summary>
	/// Same as get_Item.
	/// </summary>
	public TValue get(TKey key)
	{
		return get_Item(key);
	}

	/// <summary>
	/// Adds a new key; throws ArgumentException when the key is already present.
	/// </summary>
	public void addItem(TKey key, TValue value)
	{
		Object k = wrap(key);
		// The check runs before put, so a duplicate leaves the map and version unchanged.
		if (map.containsKey(k))
		{
			throw new ArgumentException("An item with the same key has already been added.");
		}
		map.put(k, value);
		version++;
	}

	/// <summary>
	/// Same as addItem(key, value).
	/// </summary>
	public void add(TKey key, TValue value)
	{
		addItem(key, value);
	}

	public void addItem(KeyValuePair<TKey, TValue> item)
	{
		addItem(item.getKey(), item.getValue());
	}

	public void clear()
	{
		// Clearing an empty dictionary leaves version alone, so open enumerators stay usable.
		if (!map.isEmpty())
		{
			map.clear();
			version++;
		}
	}

	public boolean containsKey(TKey key)
	{
		return map.containsKey(wrap(key));
	}

	public boolean containsValue(TValue value)
	{
		// Values are compared with equals, not with the key comparer, scanning the entries.
		return map.containsValue(value);
	}

	/// <summary>
	/// True when the key is present with an equal value.
	/// </summary>
	public boolean contains(KeyValuePair<TKey, TValue> item)
	{
		Object k = wrap(item.getKey());
		// containsKey is checked first because map.get alone cannot tell a missing key from a null
		// value; values compare by equals, with null equal to null.
		return map.containsKey(k) && EqualityComparer.<TValue>getDefault().equals(map.get(k), item.getValue());
	}

	/// <summary>
	/// Same as removeItemByKey.
	/// </summary>
	public boolean remove(TKey key)
	{
		return removeItemByKey(key);
	}

	public boolean removeItemByKey(TKey key)
	{
		Object k = wrap(key);
		// A missing key returns false and leaves version as it was.
		if (!map.containsKey(k))
		{
			return false;
		}
		map.remove(k);
		version++;
		return true;
	}

	/// <summary>
	/// Removes the pair when the key is present with an equal value.
	/// </summary>
	public boolean removeItem(KeyValuePair<TKey, TValue> item)
	{
		if (!contains(item))
		{
			return false;
		}
		return removeItemByKey(item.getKey());
	}

	public boolean tryGetValue(TKey key, Object[] value)
	{
		Object k = wrap(key);
		if (map.containsKey(k))
		{
			// value must have at least one element; slot 0 receives the value, or null on a miss.
			value[0] = map.get(k);
			return true;
		}
		value[0] = null;
		return false;
	}

	public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		// arrayIndex may equal the length, which fits only an empty dictionary; the next check
		// rejects too little room.
		if (arrayIndex < 0 || arrayIndex > array.length)
		{
			throw new ArgumentOutOfRangeException("arrayIndex");
		}
		if (array.length - arrayIndex < size())
		{
			throw new ArgumentException("Destination array is not long enough to copy all the items in the collection.");
		}
		for (Map.Entry<Object, TValue> e : map.entrySet())
		{
			// Pairs come out in enumeration order with each key unwrapped, one new pair per slot.
			array[arrayIndex++] = new KeyValuePair<TKey, TValue>(Dictionary.<TKey>unwrap(e.getKey()), e.getValue());
		}
	}

	public KeyCollection<TKey, TValue> getKeys()
	{
		if (keys == null)
		{
			keys = new KeyCollection<TKey, TValue>(this);
		}
		return keys;
	}

	public ValueCollection<TKey, TValue> getValues()
	{
		if (values == null)
		{
			values = new ValueCollection<TKey, TValue>(this);
		}
		return values;
	}

	public Enumerator<TKey, TValue> iterator()
	{
		return new Enumerator<TKey, TValue>(this);
	}

	/// <summary>
	/// Key with a custom equality comparer, so a LinkedHashMap can use it.
	/// </summary>
	private static final class ComparerKey<TKey>
	{
		/**
		 * The caller's original key, handed back by unwrap.
		 */
		final TKey key;
		private final IGenericEqualityComparer<TKey> comparer;

		ComparerKey(TKey key, IGenericEqualityComparer<TKey> comparer)
		{
			this.key = key;
			this.comparer = comparer;
		}

		@Override
		public int hashCode()
		{
			// Hash and equality both come from the same comparer, which must agree with itself for
			// the map to find keys.
			return comparer.getHashCode(key);
		}

		@Override
		@SuppressWarnings("unchecked")
		public boolean equals(Object obj)
		{
			// A raw key is never equal to a ComparerKey; the map only ever holds one kind, chosen
			// by whether a comparer is set.
			return obj instanceof ComparerKey && comparer.equals(key, ((ComparerKey<TKey>) obj).key);
		}
	}

	/// <summary>
	/// Walks the entries. hasNext moves to the next entry and next returns it; the dictionary
	/// must not change meanwhile.
	/// </summary>
	private abstract static class BaseEnumerator<TKey, TValue, T> implements IGenericEnumerator<T>
	{
		final Dictionary<TKey, TValue> dictionary;
		/**
		 * The dictionary's version when this enumerator was made; any later change makes the two
		 * differ.
		 */
		private final int version;
		private Iterator<Map.Entry<Object, TValue>> iterator;
		private Map.Entry<Object, TValue> current;
		/**
		 * False before the first hasNext, after hasNext returned false, and after reset; current()
		 * throws then.
		 */
		private boolean valid;

		BaseEnumerator(Dictionary<TKey, TValue> dictionary)
		{
			this.dictionary = dictionary;
			this.version = dictionary.version;
			this.iterator = dictionary.map.entrySet().iterator();
		}

		BaseEnumerator(BaseEnumerator<TKey, TValue, T> other)
		{
			this.dictionary = other.dictionary;
			this.version = other.version;
			// The copy walks on from the same place as the original.
			this.iterator = dictionary.map.entrySet().iterator();
			if (other.current != null)
			{
				// Advances the new iterator until it returns the same entry object as the
				// original's current, matched by reference, so the next hasNext on either gives
				// the same entry.
				while (iterator.hasNext() && iterator.next() != other.current)
				{
				}
			}
			this.current = other.current;
			this.valid = other.valid;
		}

		private void checkVersion()
		{
			if (version != dictionary.version)
			{
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			}
		}

		public boolean hasNext()
		{
			// Checked before moving, so a change to the dictionary fails the next hasNext even
			// after the walk has ended.
			checkVersion();
			if (iterator.hasNext())
			{
				// hasNext does the moving; next only reads current, so each next must follow a
				// hasNext that returned true.
				current = iterator.next();
				valid = true;
				return true;
			}
			valid = false;
			return false;
		}

		final Map.Entry<Object, TValue> current()
		{
			if (!valid)
			{
				throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			}
			return current;
		}

		final TKey currentKey()
		{
			return Dictionary.<TKey>unwrap(current().getKey());
		}

		public void reset()
		{
			checkVersion();
			// A fresh iterator restarts from the first entry; reset also fails after a change.
			iterator = dictionary.map.entrySet().iterator();
			current = null;
			valid = false;
		}

		public void remove()
		{
			throw new NotSupportedException();
		}

		public void dispose()
		{
		}
	}

	/// <summary>
	/// Enumerates the key/value pairs.
	/// </summary>
	public static final class Enumerator<TKey, TValue> extends BaseEnumerator<TKey, TValue, KeyValuePair<TKey, TValue>>
	{
		Enumerator(Dictionary<TKey, TValue> dictionary)
		{
			super(dictionary);
		}

		private Enumerator(Enumerator<TKey, TValue> other)
		{
			super(other);
		}

		public KeyValuePair<TKey, TValue> next()
		{
			// Builds a new pair on each call, so changing it does not change the dictionary.
			return new KeyValuePair<TKey, TValue>(currentKey(), current().getValue());
		}

		public Enumerator<TKey, TValue> Clone()
		{
			return new Enumerator<TKey, TValue>(this);
		}
	}

	/// <summary>
	/// Read-only view of the keys.
	/// </summary>
	public static final class KeyCollection<TKey, TValue> implements IGenericCollection<TKey>
	{
		private final Dictionary<TKey, TValue> dictionary;

		KeyCollection(Dictionary<TKey, TValue> dictionary)
		{
			this.dictionary = dictionary;
		}

		public int size()
		{
			return dictionary.size();
		}

		public boolean isReadOnly()
		{
			return true;
		}

		public void addItem(TKey item)
		{
			throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
		}

		public void clear()
		{
			throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
		}

		public boolean contains(TKey item)
		{
			// Goes through containsKey, so the dictionary's comparer decides, and a null item
			// throws.
			return dictionary.containsKey(item);
		}

		public void copyToTArray(TKey[] array, int arrayIndex)
		{
			if (array == null)
			{
				throw new ArgumentNullException("array");
			}
			// A negative index and too little room both give the same ArgumentException here.
			if (arrayIndex < 0 || array.length - arrayIndex < size())
			{
				throw new ArgumentException("Destination array is not long enough to copy all the items in the collection.");
			}
			for (Object k : dictionary.map.keySet())
			{
				array[arrayIndex++] = Dictionary.<TKey>unwrap(k);
			}
		}

		/// <summary>
		/// Copies the keys into a boxed array.
		/// </summary>
		public void copyTo(com.aspose.ms.System.Array array, int index)
		{
			if (array == null)
			{
				throw new ArgumentNullException("array");
			}
			if (index < 0 || array.getLength() - index < size())
			{
				throw new ArgumentException("Destination array is not long enough to copy all the items in the collection.");
			}
			for (Object k : dictionary.map.keySet())
			{
				array.setValue(Dictionary.<TKey>unwrap(k), index++);
			}
		}

		public boolean removeItem(TKey item)
		{
			throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
		}

		public Enumerator<TKey, TValue> iterator()
		{
			return new Enumerator<TKey, TValue>(dictionary);
		}

		/// <summary>
		/// Enumerates the keys.
		/// </summary>
		public static final class Enumerator<TKey, TValue> extends BaseEnumerator<TKey, TValue, TKey>
		{
			Enumerator(Dictionary<TKey, TValue> dictionary)
			{
				super(dictionary);
			}

			private Enumerator(Enumerator<TKey, TValue> other)
			{
				super(other);
			}

			public TKey next()
			{
				return currentKey();
			}

			public Enumerator<TKey, TValue> Clone()
			{
				return new Enumerator<TKey, TValue>(this);
			}
		}
	}

	/// <summary>
	/// Read-only view of the values.
	/// </summary>
	public static final class ValueCollection<TKey, TValue> implements IGenericCollection<TValue>
	{
		private final Dictionary<TKey, TValue> dictionary;

		ValueCollection(Dictionary<TKey, TValue> dictionary)
		{
			this.dictionary = dictionary;
		}

		public int size()
		{
			return dictionary.size();
		}

		public boolean isReadOnly()
		{
			return true;
		}

		public void addItem(TValue item)
		{
			throw new NotSupportedException("Mutating a value collection derived from a dictionary is not allowed.");
		}

		public void clear()
		{
			throw new NotSupportedException("Mutating a value collection derived from a dictionary is not allowed.");
		}

		public boolean contains(TValue item)
		{
			// A linear scan that compares values by equals.
			return dictionary.containsValue(item);
		}

		public void copyToTArray(TValue[] array, int arrayIndex)
		{
			if (array == null)
			{
				throw new ArgumentNullException("array");
			}
			if (arrayIndex < 0 || array.length - arrayIndex < size())
			{
				throw new ArgumentException("Destination array is not long enough to copy all the items in the collection.");
			}
			for (TValue v : dictionary.map.values())
			{
				array[arrayIndex++] = v;
			}
		}

		public boolean removeItem(TValue item)
		{
			throw new NotSupportedException("Mutating a value collection derived from a dictionary is not allowed.");
		}

		public Enumerator<TKey, TValue> iterator()
		{
			return new Enumerator<TKey, TValue>(dictionary);
		}

		/// <summary>
		/// Enumerates the values.
		/// </summary>
		public static final class Enumerator<TKey, TValue> extends BaseEnumerator<TKey, TValue, TValue>
		{
			Enumerator(Dictionary<TKey, TValue> dictionary)
			{
				super(dictionary);
			}

			private Enumerator(Enumerator<TKey, TValue> other)
			{
				super(other);
			}

			public TValue next()
			{
				return current().getValue();
			}

			public Enumerator<TKey, TValue> Clone()
			{
				return new Enumerator<TKey, TValue>(this);
			}
		}
	}
}
