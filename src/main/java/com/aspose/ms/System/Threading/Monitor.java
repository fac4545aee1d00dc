package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.TimeSpan;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Provides the mechanism to synchronize access to objects.
 *
 */
public class Monitor {
    /**
     * The lock taken by enter for each object, with the condition wait and pulse use while it is
     * held. Entries go away with their objects.
     */
    private static final Map<Object, ObjectLock> locks = Collections.synchronizedMap(new WeakHashMap<Object, ObjectLock>());

    private static final class ObjectLock {
        final ReentrantLock lock = new ReentrantLock();
        final Condition pulsed = lock.newCondition();
    }

    private static ObjectLock lockOf(Object o) {
        synchronized (locks) {
            ObjectLock l = locks.get(o);
            if (l == null) {
                l = new ObjectLock();
                locks.put(o, l);
            }
            return l;
        }
    }

    /**
     * The lock of o when the current thread holds it through enter, otherwise null.
     */
    private static ObjectLock heldLockOf(Object o) {
        ObjectLock l = locks.get(o);
        return l != null && l.lock.isHeldByCurrentThread() ? l : null;
    }

    /**
     * Acquires an exclusive lock on the specified object, waiting until it is free. The same
     * thread may enter again; each enter needs its own exit.
     *
     */
    public static void enter(Object o) {
        if (o == null) {
            throw new ArgumentNullException("obj");
        }
        try {
            lockOf(o).lock.lockInterruptibly();
        } catch (InterruptedException ex) {
            throw new ThreadInterruptedException(ex.getMessage());
        }
    }

    /**
     * Releases one enter of the lock on the specified object; the current thread must hold it.
     *
     */
    public static void exit(Object o) {
        if (o == null) {
            throw new ArgumentNullException("obj");
        }
        ObjectLock l = heldLockOf(o);
        if (l == null) {
            throw new SynchronizationLockException("Object synchronization method was called from an unsynchronized block of code.");
        }
        l.lock.unlock();
    }

    /**
     * Notifies a thread in the waiting queue of a change in the locked object's state.
     *
     */
    public static void pulse(Object o) {
        if (o == null) {
            throw new ArgumentNullException("obj");
        }
        ObjectLock l = heldLockOf(o);
        if (l != null) {
            l.pulsed.signal();
            return;
        }
        try {
            // Without enter, o's own monitor is used; it is taken here, so the caller need not
            // hold it.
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
        ObjectLock l = heldLockOf(o);
        if (l != null) {
            l.pulsed.signalAll();
            return;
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

        ObjectLock l = heldLockOf(o);
        if (l != null) {
            // The wait releases every enter of the lock and takes them all back before returning;
            // false means the timeout elapsed without a pulse.
            try {
                if (timeout == -1) {
                    l.pulsed.await();
                    return true;
                }
                return l.pulsed.await(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new ThreadInterruptedException(e.getMessage());
            }
        }
        try {
            // Without enter, o's own monitor is taken here; the wait releases it and must
            // reacquire it before returning.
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
