/*
 * Keeps key/value pairs in a ListDictionary while there are few and moves them into a Hashtable
 * once the count passes LIST_THRESHOLD, forwarding each IDictionary call to whichever store is
 * active. Exactly one of listDictionary and hashTable is non-null at a time, and activeDictionary
 * returns that one. Only set_Item and addItem check the size, so the change is one-way: removing
 * or clearing entries never moves data back into a list. The threadSafe flag only decides whether
 * the invariant case-insensitive comparer and hash-code provider are handed to the backing stores.
 */
package com.aspose.imaging.internal.dictionary;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.CaseInsensitiveComparer;
import com.aspose.ms.System.Collections.CaseInsensitiveHashCodeProvider;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.IEnumerable;

public class AdaptiveDictionary implements ICollection, IDictionary
{
    /**
     * Largest entry count kept in the list form; adding the eleventh distinct key triggers
     * migration.
     */
    private static final int LIST_THRESHOLD = 10;
    private boolean threadSafe;
    private Hashtable hashTable;
    private ListDictionary listDictionary;

    final IDictionary activeDictionary()
    {
        return (listDictionary == null) ? hashTable : listDictionary;
    }

    public AdaptiveDictionary() { this(0, false); }

    public AdaptiveDictionary(boolean threadSafe) { this(0, threadSafe); }

    public AdaptiveDictionary(int initialCapacity) { this(initialCapacity, false); }

    public AdaptiveDictionary(int initialCapacity, boolean threadSafe)
    {
        this.threadSafe = threadSafe;

        // With threadSafe false both are null, so a list compares keys with equals.
        CaseInsensitiveComparer comparer = threadSafe ? CaseInsensitiveComparer.getDefaultInvariant() : null;
        CaseInsensitiveHashCodeProvider mutex = threadSafe ? CaseInsensitiveHashCodeProvider.getDefaultInvariant() : null;

        // Example: a capacity of 0 or 10 starts with a list, while 11 goes straight to a Hashtable
        // sized 11.
        if (initialCapacity <= LIST_THRESHOLD)
        {
            listDictionary = new ListDictionary(comparer);
        }
        else
        {
            hashTable = new Hashtable(initialCapacity, mutex, comparer);
        }
    }

    public int size()
    {
        return activeDictionary().size();
    }

    public boolean isFixedSize() { return false; }

    public boolean isReadOnly() { return false; }

    public boolean isSynchronized() { return false; }

    public Object get_Item(Object key) { return activeDictionary().get_Item(key); }

    public void set_Item(Object key, Object value)
    {
        activeDictionary().set_Item(key, value);

        // Replacing an existing key leaves the size unchanged, so only a new key can cross the
        // threshold; the eleventh distinct key gives size 11 and migrates.
        if (listDictionary != null && this.size() > LIST_THRESHOLD)
        {
            migrateToHashTable();
        }
    }

    public ICollection getKeys()
    {
        return activeDictionary().getKeys();
    }

    public Object getSyncRoot() { return this; }

    public ICollection getValues() { return activeDictionary().getValues(); }

    public void addItem(Object key, Object value)
    {
        activeDictionary().addItem(key, value);

        if (listDictionary != null && this.size() > LIST_THRESHOLD)
        {
            migrateToHashTable();
        }
    }

    public void clear() { activeDictionary().clear(); }

    public boolean contains(Object key) { return activeDictionary().contains(key); }

    public void copyTo(Array array, int index)
    {
        activeDictionary().copyTo(array, index);
    }

    public IDictionaryEnumerator iterator() { return activeDictionary().iterator(); }

    public IEnumerable getEnumerable() { return new DictionaryEnumerable(this); }

    public void removeItem(Object key) { activeDictionary().removeItem(key); }

    /**
     * The Hashtable is built from the list before the list is cleared, since it is filled from the
     * list's contents; clearing also bumps the list's modCount, so enumerators taken before
     * migration throw on their next call.
     */
    private void migrateToHashTable()
    {
        CaseInsensitiveComparer comparer = threadSafe ? CaseInsensitiveComparer.getDefaultInvariant() : null;
        CaseInsensitiveHashCodeProvider mutex = threadSafe ? CaseInsensitiveHashCodeProvider.getDefaultInvariant() : null;

        hashTable = new Hashtable(listDictionary, mutex, comparer);
        listDictionary.clear();
        listDictionary = null;
    }
}
