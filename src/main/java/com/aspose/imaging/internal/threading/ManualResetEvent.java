package com.aspose.imaging.internal.threading;

import com.aspose.imaging.internal.arrays.TypeMismatchException;

public class ManualResetEvent extends WaitHandle {
	/**
	 * Only 0 and 1 are valid, and 1 yields true.
	 */
	static boolean parseMode(int mode) {
		if (mode < 0 || mode > 1) {
			throw new TypeMismatchException("mode");
		}

		return mode == 1;
	}

	public ManualResetEvent(boolean initialState, int mode) {
		signaled = initialState;
		this.mode = mode;
	}

	/**
	 * sharedName is ignored, and createdNew is never written.
	 */
	public ManualResetEvent(boolean initialState, int mode, String sharedName) {
		this(initialState, mode);
	}

	public ManualResetEvent(boolean initialState, int mode, String sharedName, boolean[] createdNew) {
		this(initialState, mode);
	}

    /**
     * Set event state to non-signaled.
     *
     * @see WaitHandle#signaled
     */
    public boolean reset() {
    	synchronized (lock) {
    		signaled = false;
    	}
    	return true;
    }

    /**
     * Set event state to signaled.
     *
     * @see WaitHandle#signaled
     */
    public boolean set() {
    	// The event stays signaled until reset. Every thread waiting on lock is woken, not just
    	// one.
    	synchronized (lock) {
    		// Set signaled state
    		signaled = true;
    		// Release all sleeping threads
    		lock.notifyAll();
    		// Release latch
    		getLatch().countDown();
    	}
    	return true;
    }
}
