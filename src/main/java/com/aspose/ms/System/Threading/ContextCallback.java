package com.aspose.ms.System.Threading;

/**
 * associates security context
 *
 */
public interface ContextCallback {
    /**
     * Receives the caller's state object while the requested context is applied.
     */
    void invoke(Object state);
}
