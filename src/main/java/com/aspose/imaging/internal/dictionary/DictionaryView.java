/*
 * Presents a ListDictionary as a plain ICollection, passing size and sync root through and handing
 * out enumerators built over the dictionary's own enumerator together with the readOnly flag given
 * at construction.
 */
package com.aspose.imaging.internal.dictionary;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.IndexOutOfRangeException;
import com.aspose.imaging.internal.arrays.TypeMismatchException;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IEnumerator;

class DictionaryView implements ICollection
{
    private ListDictionary dictionary;
    private boolean readOnly;

    public DictionaryView(ListDictionary dictionary, boolean readOnly)
    {
        this.dictionary = dictionary;
        this.readOnly = readOnly;
    }

    public int size()
    {
        return dictionary.size();
    }

    public boolean isSynchronized()
    {
        return false;
    }

    public Object getSyncRoot()
    {
        return dictionary.getSyncRoot();
    }

    /**
     * Checks run in order: null, negative index, index past the end, then room. For example,
     * length 5, index 3 and 3 entries fails because 3 > 5 - 3. An index equal to the length passes
     * only when the dictionary is empty.
     */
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

        for (Object item: this)
        {
            array.setValue(item, index++);
        }
    }

    public IEnumerator iterator()
    {
        return new DictionaryViewEnumerator(this.dictionary.iterator(), this.readOnly);
    }
}
