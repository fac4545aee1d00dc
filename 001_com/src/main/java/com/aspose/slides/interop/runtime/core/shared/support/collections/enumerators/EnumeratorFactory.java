package com.aspose.slides.interop.runtime.core.shared.support.collections.enumerators;

import java.util.Iterator;

/**
 * The enumerator of a collection, as a foreach over it reads it (a Hashtable gives its DictionaryEntry items).
 */
public final class EnumeratorFactory {
    private EnumeratorFactory() {
    }

    public static Iterator getEnumerator(Iterable collection) {
        return collection.iterator();
    }
}
