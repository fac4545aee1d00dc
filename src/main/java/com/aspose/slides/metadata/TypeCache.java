/*
 * Hands out one ClassTypeInfo per Java class: the first request creates and stores it, and later
 * requests return the stored instance. Entries are never removed, and the private helpers rely on
 * getTypeInfo holding the lock on the shared map.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Type;

import java.util.LinkedHashMap;

public final class TypeCache {
    private TypeCache() {}

    private static final LinkedHashMap<Class, com.aspose.ms.System.Type> cache =
            new LinkedHashMap<Class, com.aspose.ms.System.Type>();

    private static boolean tryGetCached(Class aClass, com.aspose.slides.chars.util.RefHolder<Type> typeInfo) {
        if (!cache.containsKey(aClass)) {
            return false;
        }

        typeInfo.value = cache.get(aClass);
        return true;
    }

    private static void addToCache(Class aClass, com.aspose.ms.System.Type typeInfo) {
        if (cache.containsKey(aClass)) {
            return;
        }

        cache.put(aClass, typeInfo);
    }

    public static com.aspose.ms.System.Type getTypeInfo(Class<?> aClass) {
        // Null is rejected up front instead of being cached as a key.
        if (aClass == null) {
            throw new com.aspose.ms.System.ArgumentNullException("aClass", "Class should be not null");
        }

        com.aspose.slides.chars.util.RefHolder<Type> res = new com.aspose.slides.chars.util.RefHolder<Type>(null);

        // Lookup and insertion happen under one lock, so two threads asking for the same class get
        // the same instance.
        synchronized (cache) {
            if (!tryGetCached(aClass, res)) {
                res.value = new ClassTypeInfo(aClass);
                addToCache(aClass, res.value);
            }
        }

        return res.value;
    }
}
