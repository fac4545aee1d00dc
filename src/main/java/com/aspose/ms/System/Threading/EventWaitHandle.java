/*
 * Event handle built on WaitHandle's signaled flag, syncLock monitor and latch. set marks it
 * signaled, wakes monitor waiters and counts down the latch, while reset clears the signal.
 */
package com.aspose.ms.System.Threading;

public class EventWaitHandle extends WaitHandle {

    public EventWaitHandle(boolean initialState, int mode) {
        signaled = initialState;
        if (initialState) {
            // An initially set handle is already released for waitAll and waitAny.
            getLatch().countDown();
        }
        waiterCount = mode;
    }

    /**
     * The name is accepted but ignored.
     */
    public EventWaitHandle(boolean initialState, int mode, String name) {
        this(initialState, mode);
    }

    /**
     * The created array is never written.
     */
    public EventWaitHandle(boolean initialState, int mode, String name, boolean[] created) {
        this(initialState, mode);
    }

    public boolean reset() {
        clearSignal();
        return true;
    }

    public boolean set() {
        synchronized (syncLock) {
            signaled = true;
            syncLock.notifyAll();
            getLatch().countDown();
        }
        return true;
    }
}
