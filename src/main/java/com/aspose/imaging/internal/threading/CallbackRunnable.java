package com.aspose.imaging.internal.threading;

/** 
 * Runnable object which is used to wrap callback methods.
 */
class CallbackRunnable implements Runnable {
	/**
	 * Callback method
	 */
	private TaskCallback callback;
	/**
	 * Signaled flag passed to the callback
	 */
	private boolean signaled = true;
	/**
	 * Specific object
	 */
	private Object state;
	/**
	 * Status of running object
	 */
	private boolean cancelled = false;

	/**
	 * Constructs a new callback runnable
	 */
	CallbackRunnable(TaskCallback callback, boolean signaled, Object state) {
		this.callback = callback;
		this.signaled = signaled;
		this.state = state;
	}

	/**
	 * Runs the Runnable object.
	 */
	@Override
	public void run() {
		// A null callback makes run do nothing.
		if (this.callback != null) {
			// Invoke user's method
			this.callback.invoke(state, this.signaled);

			// The flag returns to true after each call, so setSignaled(false) affects only the
			// next invocation.
			this.signaled = true;
		}
	}

	/**
	 * Set the signaled status of task
	 * 
	 * @param signaled
	 * 		The signaled flag passed to the next callback invocation
	 */
	void setSignaled(boolean signaled) {
		this.signaled = signaled;
	}

	/**
	 * Check the cancellation status of object.
	 * 
	 * @return
	 * 		True - if object has been cancelled, otherwise False
	 */
	public boolean isCancelled() {
		return this.cancelled;
	}

	/**
	 * Cancel work of callback runnable
	 */
	public void cancel() {
		this.cancelled = true;
	}
}
