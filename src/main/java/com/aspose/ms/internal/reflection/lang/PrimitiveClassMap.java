package com.aspose.ms.internal.reflection.lang;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the Java primitive classes to their wrappers and back (void included).
 */
public final class PrimitiveClassMap {
    private static final Map<Class, Class> wrapperByPrimitive = new HashMap<Class, Class>();
    private static final Map<Class, Class> primitiveByWrapper = new HashMap<Class, Class>();

    static {
        add(boolean.class, Boolean.class);
        add(byte.class, Byte.class);
        add(char.class, Character.class);
        add(short.class, Short.class);
        add(int.class, Integer.class);
        add(long.class, Long.class);
        add(float.class, Float.class);
        add(double.class, Double.class);
        add(void.class, Void.class);
    }

    private PrimitiveClassMap() {
    }

    private static void add(Class primitive, Class wrapper) {
        wrapperByPrimitive.put(primitive, wrapper);
        primitiveByWrapper.put(wrapper, primitive);
    }

    /**
     * The primitive class of a wrapper class (Integer gives int); a primitive class gives itself;
     * any other class gives null.
     */
    public static Class getPrimitiveClass(Class c) {
        if (c != null && c.isPrimitive()) {
            return c;
        }
        return primitiveByWrapper.get(c);
    }

    /**
     * The wrapper class of a primitive class (int gives Integer); any other class gives null.
     */
    public static Class getWrapperClass(Class c) {
        return wrapperByPrimitive.get(c);
    }
}
