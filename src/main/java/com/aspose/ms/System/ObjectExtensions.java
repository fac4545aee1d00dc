package com.aspose.ms.System;

import com.aspose.ms.lang.Operators;

/**
 * The static members of .NET's Object.
 */
public final class ObjectExtensions {
    private ObjectExtensions() {
    }

    /**
     * True if both are null or the first equals the second.
     */
    public static boolean equals(Object objA, Object objB) {
        if (objA == objB) {
            return true;
        }
        if (objA == null || objB == null) {
            return false;
        }
        return objA.equals(objB);
    }

    /** equals and referenceEquals under the names some of 001's callers use. */
    public static boolean equal(Object objA, Object objB) {
        return equals(objA, objB);
    }

    public static boolean areEqual(Object objA, Object objB) {
        return equals(objA, objB);
    }

    public static boolean nullSafeEquals(Object objA, Object objB) {
        return equals(objA, objB);
    }

    public static boolean same(Object objA, Object objB) {
        return referenceEquals(objA, objB);
    }

    public static boolean referenceEquals(Object objA, Object objB) {
        return objA == objB;
    }

    /**
     * The runtime type of the object.
     */
    public static Type getType(Object obj) {
        if (obj == null) {
            throw new NullReferenceException("Object reference not set to an instance of an object.");
        }
        return Operators.typeOf(obj.getClass());
    }

    /** getType under the name 001's render geometry calls. */
    public static Type typeOf(Object obj) {
        return getType(obj);
    }
}
