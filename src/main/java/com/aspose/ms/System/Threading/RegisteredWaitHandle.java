package com.aspose.ms.System.Threading;

import com.aspose.ms.System.IntPtr;

import java.util.concurrent.ScheduledFuture;

/**
 * Represents a handle that has been registered for a wait operation.
 *
 */
public final class RegisteredWaitHandle {
    /**
     * An IntPtr of -1 marks no registration; unregister resets to it.
     */
    private IntPtr registration = new IntPtr(Integer.valueOf(-1));

    /**
     * Initializes a new instance of the RegisteredWaitHandle class.
     *
     */
    public RegisteredWaitHandle() {
    }

    /**
     * Initializes a new instance of the RegisteredWaitHandle class with a handle.
     *
     */
    public RegisteredWaitHandle(WaitHandle h) {
        // The handle argument is not stored.
        this();
    }

    final void setRegistration(IntPtr registration) {
        this.registration = registration;
    }

    /**
     * Cancels the registered wait operation, if one is scheduled.
     *
     */
    public final boolean unregister(WaitHandle waitObject) {
        boolean result = false;
        // Only a ScheduledFuture registration is cancelled; cancel(true) may interrupt a task that
        // is running.
        if ((registration != null) && ((registration.asObject() instanceof ScheduledFuture))) {
            result = ((ScheduledFuture) registration.asObject()).cancel(true);
        }
        // Reset whatever cancel returned, so the old future is no longer referenced.
        registration = new IntPtr(Integer.valueOf(-1));
        return result;
    }
}
