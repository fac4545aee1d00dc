package com.aspose.ms.System;

import java.util.ArrayDeque;

/**
 * Base of the delegate classes. A subclass declares an abstract invoke method; its beginInvoke
 * runs invoke on another thread and stores the return value here with pushResult, and endInvoke
 * reads it back with peekResult.
 */
public abstract class Delegate {
    private final ArrayDeque<Object> results = new ArrayDeque<Object>();

    /**
     * Stores the result of an asynchronous invoke.
     */
    public final void pushResult(Object result) {
        synchronized (results) {
            // ArrayDeque holds no nulls, so a null result is kept as the deque itself.
            results.push(result == null ? results : result);
        }
    }

    /**
     * The result stored last, or null if none was stored.
     */
    public final Object peekResult() {
        synchronized (results) {
            Object result = results.peek();
            return result == results ? null : result;
        }
    }
}
