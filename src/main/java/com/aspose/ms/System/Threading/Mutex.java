package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ApplicationException;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Synchronization primitive that can also be used for interprocess synchronization.
 *
 */
public class Mutex extends WaitHandle {
    /**
     * Contains the name of this <code>Mutex</code>.
     *
     */
    private String name = null;
    private java.lang.Thread owner;
    /**
     * Registry of named instances, accessed through the static synchronized methods below.
     */
    private static HashMap<String, Mutex> namedMutexes = new HashMap<String, Mutex>();
    private boolean locked = false;
    private Object lock = new Object();
    /**
     * Per-thread reentrant hold counts; an entry is added before a thread waits and removed when
     * its count reaches zero.
     */
    private HashMap<java.lang.Thread, AtomicInteger> holdCounts = new HashMap<java.lang.Thread, AtomicInteger>();

    /**
     * Creates an unnamed Mutex.
     *
     */
    public Mutex() {
        this(false);
    }

    /**
     * Creates an unnamed Mutex.
     *
     */
    public Mutex(boolean initiallyOwned) {
        // With initiallyOwned the creating thread holds the mutex once, as after one waitOne.
        if (initiallyOwned) {
            owner = java.lang.Thread.currentThread();
            locked = true;
            holdCounts.put(owner, new AtomicInteger(1));
        }
    }

    /**
     * Creates a Mutex from the arguments.
     *
     */
    public static Mutex createMutex(boolean initiallyOwned, String name) {
        // The newness result is discarded.
        return createMutex(initiallyOwned, name, new boolean[1]);
    }

    /**
     * Creates a Mutex from the arguments. Newness is specified by the boolean array.
     *
     */
    public static Mutex createMutex(boolean initiallyOwned, String name, boolean[] newness) {
        // Names over 260 characters are rejected; a null or empty name gives an unregistered
        // mutex.
        if ((name != null) && (name.length() > 260)) {
            throw new ArgumentException("Name is longer than 260 characters.");
        }
        if (!StringExtensions.isNullOrEmpty(name)) {
            Mutex mutex = findNamed(name);
            if (mutex != null) {
                // An existing name returns the same instance and reports it as not new;
                // initiallyOwned is then ignored.
                newness[0] = false;
                return mutex;
            }
            mutex = new Mutex(initiallyOwned);
            mutex.name = name;
            register(mutex);

            newness[0] = true;
            return mutex;
        }
        Mutex result = new Mutex(initiallyOwned);
        newness[0] = true;
        return result;
    }

    /**
     * Registers a <code>Mutex</code> so that it can be found by <code>findNamed()</code>.
     *
     */
    private static synchronized void register(Mutex mutex) {
        // The first registration of a name wins; later ones are ignored.
        if ((!StringExtensions.isNullOrEmpty(mutex.name)) && (!namedMutexes.containsKey(mutex.name))) {
            namedMutexes.put(mutex.name, mutex);
        }
    }

    /**
     * Retrieves a registered <code>Mutex</code> by name.
     *
     */
    private static synchronized Mutex findNamed(String name) {
        if (!StringExtensions.isNullOrEmpty(name)) {
            return namedMutexes.get(name);
        }

        return null;
    }

    /**
     * Releases the Mutex once.
     *
     */
    public void releaseMutex() {
        synchronized (lock) {
            java.lang.Thread me = java.lang.Thread.currentThread();
            // A thread holding no count cannot release.
            if (!holdCounts.containsKey(me)) {
                throw new ApplicationException();
            }
            AtomicInteger holds = holdCounts.get(me);
            if (!locked) {
                throw new ApplicationException();
            }
            if (holds.get() <= 0) {
                throw new ApplicationException();
            }

            holds.decrementAndGet();
            // The entry is dropped at zero so a later waitOne starts a fresh count.
            if (holds.get() == 0) {
                holdCounts.remove(me);
            }
            // Counts are per thread, so locked clears when this thread's count reaches zero;
            // notify then wakes one thread waiting in waitOne.
            locked = holds.get() > 0;
            if (!locked) {
                lock.notify();
            }
        }
    }

    /**
     * Opens an existing Mutex registered under the given name.
     *
     */
    public static Mutex openExisting(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        // Unlike createMutex, an empty name throws here.
        if ((name.length() == 0) || (name.length() > 260)) {
            throw new ArgumentException("name");
        }

        Mutex mutex = findNamed(name);
        if (mutex == null) {
            throw new WaitHandleCannotBeOpenedException();
        }

        return mutex;
    }

    /**
     * is current Mutex locked
     *
     */
    public boolean isLocked() {
        synchronized (lock) {
            return locked;
        }
    }

    /**
     * Blocks current thread until the WaitHandle is fired on the current synchronization domain.
     *
     */
    @Override
    public boolean waitOne(int millisecondsTimeout, boolean exitContext) {
        synchronized (lock) {
            java.lang.Thread me = java.lang.Thread.currentThread();

            if (holdCounts.containsKey(me)) {
                AtomicInteger holds = holdCounts.get(me);
                // The count grows before any wait, so each waitOne needs a matching releaseMutex.
                holds.incrementAndGet();

                if (locked) {
                    // Re-entry by the owner returns at once without blocking.
                    if (owner == me) {
                        return true;
                    }

                    try {
                        // lock.wait releases lock while blocked; after waking, this thread takes
                        // ownership.
                        // Loops, so a spurious wakeup or a thread that took the mutex first
                        // sends this one back to waiting.
                        if (!waitFree(millisecondsTimeout)) {
                            holds.decrementAndGet();
                            return false;
                        }
                        locked = true;
                        owner = me;
                    } catch (InterruptedException e) {
                        holds.decrementAndGet();
                        throw new com.aspose.ms.System.Threading.ThreadInterruptedException(e.getMessage());
                    }

                } else {
                    locked = true;
                    owner = me;
                }

            } else {
                holdCounts.put(me, new AtomicInteger(1));

                if (locked) {
                    try {
                        // Loops, so a spurious wakeup or a thread that took the mutex first
                        // sends this one back to waiting.
                        if (!waitFree(millisecondsTimeout)) {
                            holdCounts.remove(me);
                            return false;
                        }
                        locked = true;
                        owner = me;
                    } catch (InterruptedException e) {
                        holdCounts.remove(me);
                        throw new com.aspose.ms.System.Threading.ThreadInterruptedException(e.getMessage());
                    }

                } else {
                    locked = true;
                    owner = me;
                }
            }
        }
        // Returns false only when the timeout ran out before the mutex was free.
        return true;
    }

    /**
     * Waits on lock until the mutex is free, at most millisecondsTimeout ms (-1 waits without
     * limit); false when the time ran out.
     */
    private boolean waitFree(int millisecondsTimeout) throws InterruptedException {
        long deadline = System.nanoTime() + millisecondsTimeout * 1000000L;
        while (locked) {
            long left = (deadline - System.nanoTime()) / 1000000L;
            if (millisecondsTimeout == -1)
                lock.wait();
            else if (left > 0)
                lock.wait(left);
            else
                return false;
        }
        return true;
    }
}
