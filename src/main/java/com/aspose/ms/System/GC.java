package com.aspose.ms.System;

/**
 * Access to the garbage collector. Java runs no finalizers that a caller could suppress, so
 * suppressFinalize only checks its argument.
 */
public final class GC {
    private GC() {
    }

    public static void collect() {
        java.lang.System.gc();
    }

    public static void suppressFinalize(Object obj) {
        if (obj == null) {
            throw new ArgumentNullException("obj");
        }
    }
}
