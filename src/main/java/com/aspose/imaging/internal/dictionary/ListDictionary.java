/*
 * Stores key/value pairs in a singly linked list from head, found by a linear scan that compares
 * keys with equals or, when one is given, the comparer. New keys are linked at the tail, so
 * enumeration follows insertion order. count holds the node count, and modCount changes on every
 * insert, remove and clear but not when a value is replaced, which lets ListDictionaryEnumerator
 * detect changes during enumeration. Every lookup rejects a null key.
 */
package com.aspose.imaging.internal.dictionary;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.IndexOutOfRangeException;
import com.aspose.imaging.internal.arrays.TypeMismatchException;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.DictionaryEntry;

import java.util.Comparator;

public class ListDictionary implements ICollection, IDictionary, IEnumerable
{
    private int count = 0;
    /**
     * Package-visible so enumerators can compare it with the snapshot they took.
     */
    int modCount = 0;
    DictionaryNode head;

    private Comparator comparer = null;

    public ListDictionary() {
        head = null;
    }

    public ListDictionary(Comparator comparer)
    {
        this();
        this.comparer = comparer;
    }

    /**
     * Returns the matching node or null; every node before the match is visited, so cost grows
     * with the entry count.
     */
    private DictionaryNode findEntry(Object key)
    {
        if (key == null)
        {
            throw new ArgumentNullException("key", "Attempted lookup for a null key.");
        }

        DictionaryNode iterator = head;

        if (comparer == null)
        {
            while (iterator != null && !key.equals(iterator.key))
            {
                iterator = iterator.next;
            }
        }
        else
        {
            while (iterator != null && comparer.compare(key, iterator.key) != 0)
            {
                iterator = iterator.next;
            }
        }

        return iterator;
    }

    /**
     * previous is a one-slot out parameter. It ends as the node before the match or, when the key
     * is absent, as the last node (null for an empty list), which is where insertEntry links a new
     * tail.
     */
    private DictionaryNode findEntryAndPrevious(Object key, DictionaryNode[] previous)
    {
        if (key == null)
        {
            throw new ArgumentNullException("key", "Attempted lookup for a null key.");
        }

        DictionaryNode iterator = head;
        previous[0] = null;

        if (comparer == null)
        {
            while (iterator != null && !key.equals(iterator.key))
            {
                previous[0] = iterator;
                iterator = iterator.next;
            }
        }
        else
        {
            while (iterator != null && comparer.compare(key, iterator.key) != 0)
            {
                previous[0] = iterator;
                iterator = iterator.next;
            }
        }

        return iterator;
    }

    /**
     * After a failed search previous is null only for an empty list, so the new node becomes head;
     * otherwise it follows the old tail.
     */
    private void insertEntry(Object key, Object value, DictionaryNode previous)
    {
        if (previous == null)
        {
            head = new DictionaryNode(key, value, head);
        }
        else
        {
            previous.next = new DictionaryNode(key, value, previous.next);
        }

        this.count++;
        this.modCount++;
    }

    public int size()
    {
        return this.count;
    }

    public boolean isSynchronized()
    {
        return false;
    }

    public Object getSyncRoot() { return this; }

    public void copyTo(Array array, int index)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array", "Array cannot be null.");
        }

        if (index < 0)
        {
            throw new ArgumentOutOfRangeException("index", "index is less than 0");
        }

        if (index > array.getLength())
        {
            throw new IndexOutOfRangeException("index is too large");
        }

        if (this.size() > array.getLength() - index)
        {
            throw new TypeMismatchException("Not enough room in the array");
        }

        // Each slot gets a clone of the DictionaryEntry the enumerator builds, filling index,
        // index + 1 and so on.
        IDictionaryEnumerator e = this.iterator();

        while (e.hasNext())
        {
            array.setValue(((DictionaryEntry) e.next()).Clone(), index++);
        }
    }

    public boolean isFixedSize()
    {
        return false;
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public Object get_Item(Object key)
    {
        DictionaryNode entry = findEntry(key);

        // A missing key and a key stored with a null value both give null; contains tells them
        // apart.
        return entry == null ? null : entry.value;
    }

    public void set_Item(Object key, Object value)
    {
        DictionaryNode[] previous = { null };
        DictionaryNode entry = findEntryAndPrevious(key, previous);
        DictionaryNode prev = previous[0];

        // Replacing a value leaves count and modCount unchanged, so open enumerators keep working.
        if (entry != null)
        {
            entry.value = value;
        }
        else
        {
            insertEntry(key, value, prev);
        }
    }

    public ICollection getKeys()
    {
        return new DictionaryView(this, true);
    }

    public ICollection getValues()
    {
        return new DictionaryView(this, false);
    }

    public void addItem(Object key, Object value)
    {
        DictionaryNode[] previous = { null };
        DictionaryNode entry = findEntryAndPrevious(key, previous);
        DictionaryNode prev = previous[0];

        // Unlike set_Item, a duplicate key is an error here and the list is left as it was.
        if (entry != null)
        {
            throw new TypeMismatchException("key", "Duplicate key in add.");
        }

        insertEntry(key, value, prev);
    }

    public void clear()
    {
        // Dropping head discards all nodes at once; the modCount bump makes existing enumerators
        // throw.
        head = null;
        this.count = 0;
        ++this.modCount;
    }

    public boolean contains(Object key)
    {
        return findEntry(key) != null;
    }

    public IDictionaryEnumerator iterator()
    {
        return new ListDictionaryEnumerator(this);
    }

    public void removeItem(Object key)
    {
        DictionaryNode[] previous = { null };
        DictionaryNode entry = findEntryAndPrevious(key, previous);
        DictionaryNode prev = previous[0];

        // Removing an absent key does nothing and leaves modCount alone.
        if (entry == null)
        {
            return;
        }

        if (prev == null)
        {
            head = entry.next;
        }
        else
        {
            prev.next = entry.next;
        }

        entry.value = null;
        --this.count;
        ++this.modCount;
    }
}
