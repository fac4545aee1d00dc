package com.aspose.imaging.internal.dictionary;

import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.IEnumerator;

/**
 * Enumerates the keys (keys = true) or the values of a ListDictionary through the dictionary's
 * own enumerator, so its version check applies.
 */
class DictionaryViewEnumerator implements IEnumerator
{
    private final IDictionaryEnumerator inner;
    private final boolean keys;

    DictionaryViewEnumerator(IDictionaryEnumerator inner, boolean keys)
    {
        this.inner = inner;
        this.keys = keys;
    }

    public boolean hasNext()
    {
        return inner.hasNext();
    }

    public Object next()
    {
        return keys ? inner.getKey() : inner.getValue();
    }

    public void reset()
    {
        inner.reset();
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}
