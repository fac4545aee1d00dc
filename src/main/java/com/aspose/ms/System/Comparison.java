package com.aspose.ms.System;

/**
 * Compares two objects: negative if x comes first, zero if they are equal, positive if y comes
 * first.
 */
public abstract class Comparison<T> extends MulticastDelegate {
    public abstract int invoke(T x, T y);
}
