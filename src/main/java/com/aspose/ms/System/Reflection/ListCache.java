package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;

/**
 * Class ListCache stores lists under string keys, with a separate slot
 * for the null key. Each operation is thread safe.
 *
 * @param <T> a type of list elements.
 */
final class ListCache<T> {
    private final Object lockObject = new Object();
    private final Dictionary<String, List<T>> cache = new Dictionary<String, List<T>>();
    private List<T> defaultList = null;

    /**
     * The keys of stored lists in insertion order; the oldest is evicted once more than 10 are stored.
     */
    private final List<String> recentKeys = new List<String>();

    /**
     * The owner is not kept.
     */
    private ListCache(TypeMembers owner) {
    }

    ListCache(TypeMembers owner, byte unused) {
        this(owner);
    }

    /**
     * Store a list within cache.
     *
     * @param key  A key under which the list can be accessed later.
     * @param list The list for storing.
     */
    final void store(String key, List<T> list) {
        // The null key has its own slot. It is overwritten on every store and is never evicted.
        if (key == null) {
            synchronized (lockObject) {
                defaultList = list;
            }

            return;
        }

        synchronized (lockObject) {
            // A key already present keeps its first list. A later store under it is ignored and
            // does not move the key in eviction order.
            if (!cache.containsKey(key)) {
                cache.addItem(key, list);
                recentKeys.addItem(key);

                // With a limit of 10, storing an eleventh distinct key drops the earliest stored
                // key and its list.
                if (recentKeys.size() > 10) {
                    String toRemove = recentKeys.get_Item(0);
                    cache.removeItemByKey(toRemove);
                    recentKeys.removeAt(0);
                }
            }
        }
    }

    /**
     * Find a list within cache using the key.
     *
     * @param key A key under which list is stored.
     * @return A list or null if no list under this key found.
     */
    final List<T> find(String key) {
        if (key == null) {
            synchronized (lockObject) {
                return defaultList;
            }
        }

        synchronized (lockObject) {
            List<T> result = null;
            // tryGetValue fills this one-element holder, which stays null when the key is absent.
            Object[] dummy = {null};

            cache.tryGetValue(key, dummy);
            result = (List<T>) dummy[0];

            return result;
        }
    }
}
