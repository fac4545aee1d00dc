/*
 * Keeps key/value pairs in a LinkedHashMap, so enumeration, copyTo and the key and value views
 * follow insertion order. When an equality comparer is supplied, each key is wrapped in
 * ComparerKey so the map hashes and matches through that comparer, and unwrap strips the wrapper
 * on the way out. The case-insensitive constructors build such a comparer from a provider and
 * comparer pair. A version counter, bumped by each change, lets HashtableEnumerator refuse to go
 * on after the table changes. sync returns a SyncHashtable that forwards calls to the given table
 * while holding that table's sync root.
 */
package com.aspose.ms.System.Collections;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A non-generic hash table of key/value pairs. Keys are compared by the given equality comparer,
 * or by equals and hashCode. get_Item returns null for a missing key.
 */
public class Hashtable implements IDictionary
{
	/**
	 * Keys are stored wrapped in a ComparerKey when a comparer is set, otherwise as they are.
	 */
	private final LinkedHashMap<Object, Object> map;
	/**
	 * Null means keys are stored as they are and matched by their own equals and hashCode.
	 */
	private final IGenericEqualityComparer comparer;
	/**
	 * Bumped by set_Item, addItem, clear and a removeItem that removes something; enumerators
	 * compare it with the value they saw at creation.
	 */
	private int version;
	/**
	 * getSyncRoot returns this object, and SyncHashtable locks on it.
	 */
	private final Object syncRoot = new Object();

	public Hashtable()
	{
		this(0, null);
	}

	public Hashtable(int capacity)
	{
		this(capacity, null);
	}

	public Hashtable(IGenericEqualityComparer comparer)
	{
		this(0, comparer);
	}

	public Hashtable(int capacity, IGenericEqualityComparer comparer)
	{
		// Sizes the map so that capacity entries fit under LinkedHashMap's 0.75 load factor, e.g.
		// 30 gives 30*4/3+1 = 41, and 41*0.75 = 30.75; zero or a negative capacity gives the floor
		// of 16.
		map = new LinkedHashMap<Object, Object>(Math.max(16, capacity * 4 / 3 + 1));
		this.comparer = comparer;
	}

	/** Keys equal when comparer finds them equal, hashed by hashCodeProvider. */
	public Hashtable(final CaseInsensitiveHashCodeProvider hashCodeProvider, final CaseInsensitiveComparer comparer)
	{
		// Both arguments are used directly here, so neither may be null; keys are equal when
		// compare returns 0.
		this(0, new IGenericEqualityComparer()
		{
			public boolean equals(Object x, Object y)
			{
				return comparer.compare(x, y) == 0;
			}

			public int getHashCode(Object obj)
			{
				return hashCodeProvider.getHashCode(obj);
			}
		});
	}

	/** As above with an initial capacity; a null provider or comparer keeps the default one. */
	public Hashtable(int capacity, CaseInsensitiveHashCodeProvider hashCodeProvider, CaseInsensitiveComparer comparer)
	{
		this(capacity, equalityOf(hashCodeProvider, comparer));
	}

	/** A copy of d whose keys match as the provider and comparer say (null: the default). */
	public Hashtable(IDictionary d, CaseInsensitiveHashCodeProvider hashCodeProvider, CaseInsensitiveComparer comparer)
	{
		this(d, equalityOf(hashCodeProvider, comparer));
	}

	private static IGenericEqualityComparer equalityOf(final CaseInsensitiveHashCodeProvider hashCodeProvider, final CaseInsensitiveComparer comparer)
	{
		// With neither given, null is returned and the table keeps plain equals/hashCode keys with
		// no wrapping.
		if (hashCodeProvider == null && comparer == null)
		{
			return null;
		}
		return new IGenericEqualityComparer()
		{
			public boolean equals(Object x, Object y)
			{
				// Each missing half falls back on its own: no comparer means Objects.equals, no
				// provider means the key's hashCode.
				return comparer == null ? java.util.Objects.equals(x, y) : comparer.compare(x, y) == 0;
			}

			public int getHashCode(Object obj)
			{
				return hashCodeProvider == null ? obj.hashCode() : hashCodeProvider.getHashCode(obj);
			}
		};
	}

	public Hashtable(IDictionary d)
	{
		this(d, null);
	}

	public Hashtable(IDictionary d, IGenericEqualityComparer comparer)
	{
		// The call to this must come first, so the size is read null-safely before d is checked.
		this(d == null ? 0 : d.size(), comparer);
		if (d == null)
		{
			throw new ArgumentNullException("d");
		}
		IDictionaryEnumerator e = d.iterator();
		while (e.hasNext())
		{
			// Goes through addItem, so two keys of d that the new comparer finds equal, such as
			// "A" and "a" under a case-insensitive one, throw ArgumentException.
			addItem(e.getKey(), e.getValue());
		}
	}

	private Object wrap(Object key)
	{
		// Every lookup and change goes through here, so get_Item and containsKey also reject a
		// null key.
		if (key == null)
		{
			throw new ArgumentNullException("key", "Key cannot be null.");
		}
		// A fresh wrapper is made on each call; it finds the stored one because ComparerKey
		// equality and hashing both go through the comparer.
		return comparer == null ? key : new ComparerKey(key, comparer);
	}

	private static Object unwrap(Object stored)
	{
		return stored instanceof ComparerKey ? ((ComparerKey) stored).key : stored;
	}

	public int size()
	{
		return map.size();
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

	public Object get_Item(Object key)
	{
		// A missing key and a key mapped to null both give null; containsKey tells them apart.
		return map.get(wrap(key));
	}

	public void set_Item(Object key, Object value)
	{
		// When the key already matches, LinkedHashMap keeps the stored key and its place and swaps
		// only the value, so setting "a" over "A" under a case-insensitive comparer still
		// enumerates "A".
		map.put(wrap(key), value);
		version++;
	}

	/**
	 * Adds a new key; throws ArgumentException when the key is already present.
	 */
	public void addItem(Object key, Object value)
	{
		Object k = wrap(key);
		if (map.containsKey(k))
		{
			throw new ArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
		}
		map.put(k, value);
		version++;
	}

	public void removeItem(Object key)
	{
		Object k = wrap(key);
		// version moves only on a real removal, so removing a missing key leaves open enumerators
		// usable.
		if (map.containsKey(k))
		{
			map.remove(k);
			version++;
		}
	}

	public void clear()
	{
		map.clear();
		version++;
	}

	public boolean contains(Object key)
	{
		return containsKey(key);
	}

	public boolean containsKey(Object key)
	{
		return map.containsKey(wrap(key));
	}

	public boolean containsValue(Object value)
	{
		// Values are matched with equals; the comparer applies only to keys.
		return map.containsValue(value);
	}

	public ICollection getKeys()
	{
		// The view holds the table, not a copy, so later changes show through it.
		return new View(this, View.KEYS);
	}

	public ICollection getValues()
	{
		return new View(this, View.VALUES);
	}

	/**
	 * Copies the entries as DictionaryEntry values into the array.
	 */
	public void copyTo(Array array, int arrayIndex)
	{
		copy(array, arrayIndex, View.ENTRIES);
	}

	private void copy(Array array, int arrayIndex, int mode)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (array.getRank() != 1)
		{
			throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
		}
		// For example a length of 10, an arrayIndex of 7 and 4 entries fail, since 10 - 7 = 3
		// slots remain.
		if (arrayIndex < 0 || array.getLength() - arrayIndex < size())
		{
			throw new ArgumentException("Destination array is not long enough to copy all the items in the collection.");
		}
		for (Map.Entry<Object, Object> e : map.entrySet())
		{
			// mode picks what goes in each slot: a DictionaryEntry, the unwrapped key or the
			// value.
			array.setValue(View.item(e, mode), arrayIndex++);
		}
	}

	/**
	 * A shallow copy with the same comparer.
	 */
	public Object deepClone()
	{
		Hashtable copy = new Hashtable(size(), comparer);
		// Copies the stored wrappers and value references as they are, so both tables share the
		// same key and value objects.
		copy.map.putAll(map);
		return copy;
	}

	public IDictionaryEnumerator iterator()
	{
		return new HashtableEnumerator(this, View.ENTRIES);
	}

	/**
	 * A table that takes its lock on the wrapped table's sync root for every change.
	 */
	public static Hashtable sync(Hashtable table)
	{
		if (table == null)
		{
			throw new ArgumentNullException("table");
		}
		return new SyncHashtable(table);
	}

	/**
	 * Since every key is wrapped once a comparer is set, equals only needs to match other
	 * ComparerKey objects.
	 */
	private static final class ComparerKey
	{
		final Object key;
		private final IGenericEqualityComparer comparer;

		ComparerKey(Object key, IGenericEqualityComparer comparer)
		{
			this.key = key;
			this.comparer = comparer;
		}

		@Override
		@SuppressWarnings("unchecked")
		public int hashCode()
		{
			return comparer.getHashCode(key);
		}

		@Override
		@SuppressWarnings("unchecked")
		public boolean equals(Object obj)
		{
			return obj instanceof ComparerKey && comparer.equals(key, ((ComparerKey) obj).key);
		}
	}

	/**
	 * Keys or values of a table, as a live read-only collection.
	 */
	private static final class View implements ICollection
	{
		/**
		 * Modes shared by View, HashtableEnumerator and copy; any value other than KEYS or VALUES
		 * gives entries.
		 */
		static final int ENTRIES = 0;
		static final int KEYS = 1;
		static final int VALUES = 2;

		private final Hashtable table;
		private final int mode;

		View(Hashtable table, int mode)
		{
			this.table = table;
			this.mode = mode;
		}

		static Object item(Map.Entry<Object, Object> e, int mode)
		{
			switch (mode)
			{
				case KEYS:
					// Keys leave the table unwrapped, so callers never see a ComparerKey.
					return unwrap(e.getKey());
				case VALUES:
					return e.getValue();
				default:
					return new DictionaryEntry(unwrap(e.getKey()), e.getValue());
			}
		}

		public int size()
		{
			// Reads the table at each call, so the view follows later adds and removes.
			return table.size();
		}

		public boolean isSynchronized()
		{
			return table.isSynchronized();
		}

		public Object getSyncRoot()
		{
			return table.getSyncRoot();
		}

		public void copyTo(Array array, int index)
		{
			table.copy(array, index, mode);
		}

		public IEnumerator iterator()
		{
			return new HashtableEnumerator(table, mode);
		}
	}

	/**
	 * hasNext moves to the next entry and next returns it (an entry, key or value by mode); the
	 * table must not change meanwhile.
	 */
	private static final class HashtableEnumerator implements IDictionaryEnumerator
	{
		private final Hashtable table;
		private final int mode;
		/**
		 * The table's version at creation; checked only in hasNext and reset.
		 */
		private final int version;
		private Iterator<Map.Entry<Object, Object>> iterator;
		private Map.Entry<Object, Object> current;

		HashtableEnumerator(Hashtable table, int mode)
		{
			this.table = table;
			this.mode = mode;
			this.version = table.version;
			this.iterator = table.map.entrySet().iterator();
		}

		private void checkVersion()
		{
			if (version != table.version)
			{
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			}
		}

		private Map.Entry<Object, Object> current()
		{
			// current is null before the first hasNext and after the last one, so next, getKey and
			// getValue throw then.
			if (current == null)
			{
				throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			}
			return current;
		}

		public boolean hasNext()
		{
			checkVersion();
			// Each call advances one entry, so calling hasNext twice before next skips an entry;
			// after the end, current stays null.
			current = iterator.hasNext() ? iterator.next() : null;
			return current != null;
		}

		public Object next()
		{
			return View.item(current(), mode);
		}

		public Object getKey()
		{
			return unwrap(current().getKey());
		}

		public Object getValue()
		{
			return current().getValue();
		}

		public DictionaryEntry getEntry()
		{
			return new DictionaryEntry(getKey(), getValue());
		}

		public void reset()
		{
			// reset restarts the iteration only while the table is unchanged; after a change it
			// throws as hasNext does.
			checkVersion();
			iterator = table.map.entrySet().iterator();
			current = null;
		}

		public void remove()
		{
			throw new NotSupportedException();
		}
	}

	/**
	 * Each locking override takes the wrapped table's sync root, so callers that lock getSyncRoot
	 * themselves exclude these calls too.
	 */
	private static final class SyncHashtable extends Hashtable
	{
		private final Hashtable table;

		SyncHashtable(Hashtable table)
		{
			this.table = table;
		}

		@Override
		public int size()
		{
			return table.size();
		}

		@Override
		public boolean isSynchronized()
		{
			return true;
		}

		@Override
		public Object getSyncRoot()
		{
			// Returns the wrapped table's root rather than its own, so outside locks and these
			// overrides share one object.
			return table.getSyncRoot();
		}

		@Override
		public Object get_Item(Object key)
		{
			synchronized (table.getSyncRoot())
			{
				return table.get_Item(key);
			}
		}

		@Override
		public void set_Item(Object key, Object value)
		{
			synchronized (table.getSyncRoot())
			{
				table.set_Item(key, value);
			}
		}

		@Override
		public void addItem(Object key, Object value)
		{
			synchronized (table.getSyncRoot())
			{
				table.addItem(key, value);
			}
		}

		@Override
		public void removeItem(Object key)
		{
			synchronized (table.getSyncRoot())
			{
				table.removeItem(key);
			}
		}

		@Override
		public void clear()
		{
			synchronized (table.getSyncRoot())
			{
				table.clear();
			}
		}

		@Override
		public boolean containsKey(Object key)
		{
			synchronized (table.getSyncRoot())
			{
				return table.containsKey(key);
			}
		}

		@Override
		public boolean containsValue(Object value)
		{
			synchronized (table.getSyncRoot())
			{
				return table.containsValue(value);
			}
		}

		@Override
		public ICollection getKeys()
		{
			// The views belong to the wrapped table and are read without the lock.
			return table.getKeys();
		}

		@Override
		public ICollection getValues()
		{
			return table.getValues();
		}

		@Override
		public void copyTo(Array array, int arrayIndex)
		{
			synchronized (table.getSyncRoot())
			{
				table.copyTo(array, arrayIndex);
			}
		}

		@Override
		public Object deepClone()
		{
			synchronized (table.getSyncRoot())
			{
				// Clones under the lock and wraps the clone, which has its own sync root.
				return sync((Hashtable) table.deepClone());
			}
		}

		@Override
		public IDictionaryEnumerator iterator()
		{
			// Enumeration runs without the lock; callers lock getSyncRoot for the whole walk when
			// other threads may write.
			return table.iterator();
		}
	}
}
