/*
 * Keeps one RuntimeType per Java Class in a static map, creating it on first request, so repeated
 * lookups of a class return the same Type instance; entries are never removed.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Ref;

import java.util.LinkedHashMap;

public final class TypeCache {
    private static final LinkedHashMap<Class, Type> typesByClass;

    static {
        typesByClass = new LinkedHashMap<Class, Type>();
    }

    private TypeCache() {
    }

    /**
     * Synchronized on the class, so concurrent first requests for one Class cannot create two
     * RuntimeType objects; a null class raises ArgumentNullException.
     */
    public static synchronized Type typeOf(Class<?> aClass) {
        if (aClass == null)
            throw new ArgumentNullException("aClass", "Class should be not null");

        Type result = null;

        if (typesByClass.containsKey(aClass)) {
            result = typesByClass.get(aClass);
        } else {
            Type type = new RuntimeType(aClass);
            result = type;
            if (!typesByClass.containsKey(aClass))
                typesByClass.put(aClass, type);
        }

        return result;
    }
}
