package com.aspose.imaging.internal.dictionary;

import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

/**
 * The dictionary seen as a plain enumerable: it enumerates the dictionary's entries.
 */
class DictionaryEnumerable implements IEnumerable
{
    private final IDictionary dictionary;

    DictionaryEnumerable(IDictionary dictionary)
    {
        this.dictionary = dictionary;
    }

    public IEnumerator iterator()
    {
        return dictionary.iterator();
    }
}
