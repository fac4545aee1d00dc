/*
 * Walks a ListDictionary's nodes from head. hasNext does the advancing, while next, getKey and
 * getValue only read the node it reached, so a caller must call hasNext before each read. The
 * dictionary's modCount is captured at construction and checked on each call, so any later insert,
 * remove or clear raises InvalidOperationException.
 */
package com.aspose.imaging.internal.dictionary;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.DictionaryEntry;

class ListDictionaryEnumerator implements IDictionaryEnumerator, IEnumerator
{

    private ListDictionary dictionary;
    private boolean atStart;
    private DictionaryNode current;
    private int version;

    public ListDictionaryEnumerator(ListDictionary dictionary)
    {
        this.dictionary = dictionary;
        this.version = dictionary.modCount;
        reset();
    }

    private void checkVersion()
    {
        if (this.version != dictionary.modCount)
        {
            throw new InvalidOperationException("The ListDictionary's contents changed after this enumerator was instantiated.");
        }
    }

    // Moves to the next entry and reports whether one is there.
    public boolean hasNext()
    {
        // With two entries, successive calls give true, true, false and then false on every later
        // call, because past the end current is null and atStart is false.
        checkVersion();

        if (current == null && this.atStart != true)
        {
            return false;
        }

        current = atStart ? dictionary.head : current.next;
        atStart = false;

        return current != null;
    }

    public void reset()
    {
        checkVersion();
        this.atStart = true;
        this.current = null;
    }

    public Object next()
    {
        return getEntry();
    }

    private DictionaryNode currentEntry()
    {
        checkVersion();

        if (current == null)
        {
            throw new InvalidOperationException("Enumerator is positioned before the collection's first element or after the last element.");
        }

        return current;
    }

    /**
     * currentEntry runs first, so current is checked before its value is read; each call builds a
     * new DictionaryEntry.
     */
    public DictionaryEntry getEntry() { return new DictionaryEntry(currentEntry().key, current.value); }

    public Object getKey() { return currentEntry().key; }

    public Object getValue() { return currentEntry().value; }

    public void remove() { throw new UnsupportedOperationException(); }
}
