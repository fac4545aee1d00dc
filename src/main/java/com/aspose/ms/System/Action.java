package com.aspose.ms.System;

/**
 * Performs an action on an object.
 */
public abstract class Action<T> extends MulticastDelegate {
    public abstract void invoke(T obj);
}
