package com.aspose.ms.System;

/**
 * Tells whether an object meets a condition.
 */
public abstract class Predicate<T> extends MulticastDelegate {
    public abstract boolean invoke(T obj);
}
