/*
 * A signal that stays set until reset is called. set marks it signaled, wakes every thread waiting
 * on the lock, and notifies listeners, all under the lock. The name and createNew arguments are
 * accepted and ignored.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.ArgumentException;

/**
 * Multi-thread signalling synchronization object.
 */
public class ManualResetSignal extends WaitHandle
{
    static boolean parseMode(int mode)
    {
        // Only 0 and 1 are accepted, and only 1 gives true; 2 or -1 throws.
        if (mode >= 0
                && mode <= 1)
            return mode == 1;
        throw new ArgumentException("mode");
    }

    public ManualResetSignal(boolean initialState, int mode)
    {
        this.signaled = initialState;
        // The mode is stored as given; the constructors do not call parseMode.
        this.mode = mode;
    }

    public ManualResetSignal(boolean initialState, int mode, String name)
    {
        this(initialState, mode);
    }

    public ManualResetSignal(boolean initialState, int mode, String name,
            boolean[] createNew)
    {
        this(initialState, mode);
    }

    public boolean reset()
    {
        synchronized (lock)
        {
            // Only the flag is cleared; no thread is woken, because waiters wait for the signaled
            // state.
            signaled = false;
        }
        return true;
    }

    public boolean set()
    {
        synchronized (lock)
        {
            signaled = true;
            // notifyAll wakes every thread waiting on the lock, and listeners are told before the
            // lock is released.
            lock.notifyAll();
            getSignalListeners().notifySignaled();
        }
        return true;
    }

}
