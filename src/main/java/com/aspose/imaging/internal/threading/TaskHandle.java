package com.aspose.imaging.internal.threading;

import com.aspose.imaging.internal.arrays.ByteSequence;

import java.util.concurrent.ScheduledFuture;

/**
 * Task handle
 *
 */
public final class TaskHandle {

	/**
	 * The task state
	 */
	private ByteSequence state;
	/**
	 * The wait handle
	 */
	private WaitHandle waitHandle = null;

	/**
	 * Constructs a new TaskHandle
	 */
	public TaskHandle() {
		// Each fresh or reset handle gets its own state, so cancel finds no ScheduledFuture and
		// returns false.
		this.state = new ByteSequence(Integer.valueOf(-1));
	}

	/**
	 * Constructs a new TaskHandle with a specified wait handle
	 */
	public TaskHandle(WaitHandle waitHandle) {
		this();
		this.waitHandle = waitHandle;
	}

	/**
	 * Sets the task state
	 * 
	 * @param state
	 * 		The state to be set
	 */
	void setState(ByteSequence state) {
		this.state = state;
	}

	void setWaitHandle(WaitHandle waitHandle) {
		this.waitHandle = waitHandle;
	}

	public boolean cancel(WaitHandle waitHandle) {
		boolean canceled = false;

		// Cancel an executing task
		if (this.state != null && this.state.getValue() instanceof ScheduledFuture) {
			// cancel(true) also interrupts the task if it is running.
			canceled = ((ScheduledFuture) this.state.getValue()).cancel(true);
		}

		// Reset state
		this.state = new ByteSequence(Integer.valueOf(-1));
		// After this reset, a second cancel returns false.
		this.waitHandle = null;

		// Return the result
		return canceled;
	}
}
