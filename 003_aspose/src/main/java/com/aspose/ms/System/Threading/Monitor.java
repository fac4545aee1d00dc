package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.TimeSpan;

/**
 * Provides the mechanism to synchronize access to objects.
 *
 */
public class Monitor {
    /**
     * Waits on the specified object's monitor.
     *
     */
    public static void enter(Object o) {
        if (o == null) {
            throw new ArgumentNullException("obj");
        }
        try {
            // Not synchronized here: the caller must already hold o's monitor or
            // IllegalMonitorStateException escapes.
            o.wait();
        } catch (InterruptedException ex) {
            throw new ThreadInterruptedException(ex.getMessage());
        }
    }

    /**
     * Wakes a single thread waiting on the specified object's monitor.
     *
     */
    public static void exit(Object o) {
        if (o == null) {
            throw new ArgumentNullException("obj");
        }
        // The caller must hold o's monitor, as notify requires it.
        o.notify();
    }

    /**
     * Notifies a thread in the waiting queue of a change in the locked object's state.
     *
     */
    public static void pulse(Object o) {
        if (o == null) {
            throw new ArgumentNullException("obj");
        }
        try {
            // Takes o's monitor itself, so the caller need not hold it.
            synchronized (o) {
                o.notify();
            }
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        }
    }

    /**
     * Notifies all waiting threads of a change in the locked object's state.
     *
     */
    public static void pulseAll(Object o) {
        if (o == null) {
            throw new ArgumentNullException("obj");
        }
        try {
            synchronized (o) {
                o.notifyAll();
            }
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        }
    }

    /**
     * Releases the lock on an object and blocks the current thread until it reacquires the lock.
     *
     */
    public static boolean wait(Object o) {
        // -1 means wait with no timeout.
        return wait(o, -1, false);
    }

    /**
     * Releases the lock on an object and blocks the current thread until it reacquires the lock. If the specified time-out interval elapses, the thread enters the ready queue.
     *
     */
    public static boolean wait(Object o, int timeout) {
        return wait(o, timeout, false);
    }

    /**
     * Releases the lock on an object and attempts to block the current thread until it reacquires the lock. If the specified time-out interval elapses, the thread enters the ready queue.
     *
     */
    public static boolean wait(Object o, TimeSpan duration) {
        // The cast truncates fractional milliseconds toward zero; 1.9 ms becomes 1 ms.
        long millis = (long) duration.getTotalMilliseconds();

        // The accepted range is -1 (infinite) to Integer.MAX_VALUE, so the int cast below cannot
        // overflow.
        if ((millis < -1L) || (millis > 2147483647L)) {
            throw new ArgumentOutOfRangeException("timeout");
        }

        return wait(o, (int) millis, false);
    }

    /**
     * Releases the lock on an object and blocks the current thread until it reacquires the lock. If the specified time-out interval elapses, the thread enters the ready queue. The exitContext flag is ignored.
     *
     */
    public static boolean wait(Object o, int timeout, boolean exitContext) {
        if (o == null) {
            throw new ArgumentNullException("obj");
        }
        // Any negative value other than -1 is rejected.
        if (timeout < -1) {
            throw new ArgumentOutOfRangeException("timeout");
        }

        try {
            // Takes o's monitor here; the wait releases it and must reacquire it before returning.
            synchronized (o) {
                if (timeout == -1) {
                    o.wait();
                } else if (timeout == 0) {
                    // A zero timeout alone means forever in Object.wait; the extra nanosecond
                    // keeps this a timed wait.
                    o.wait(0L, 1);
                } else {
                    o.wait(timeout, 1);
                }
            }
            // Returns true even when the timeout elapsed, since Object.wait does not report which
            // happened.
            return true;
        } catch (InterruptedException e) {
            throw new com.aspose.ms.System.Threading.ThreadInterruptedException(e.getMessage());
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        }
    }

    /**
     * Releases the lock on an object and blocks the current thread until it reacquires the lock. If the specified time-out interval elapses, the thread enters the ready queue. The exitContext flag is ignored.
     *
     */
    public static boolean wait(Object o, TimeSpan duration, boolean exitContext) {
        long millis = (long) duration.getTotalMilliseconds();

        if ((millis < -1L) || (millis > 2147483647L)) {
            throw new ArgumentOutOfRangeException("timeout");
        }

        return wait(o, (int) millis, exitContext);
    }
}
