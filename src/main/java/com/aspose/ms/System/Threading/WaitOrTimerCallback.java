package com.aspose.ms.System.Threading;

/**
 * Run by a registered wait each time its handle is signaled or its timeout elapses.
 */
public interface WaitOrTimerCallback {
    /**
     * Method to execute as task in the thread pool
     *
     * @param state the object passed at registration
     * @param timedOut true if WaitHandle timed out or false if it was signaled
     */
    void invoke(Object state, boolean timedOut);
}
