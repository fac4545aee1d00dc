package com.aspose.imaging.internal.threading;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.arrays.Disposable;
import com.aspose.ms.System.TimeSpan;

import java.util.Timer;

/**
 * Simple callback timer
 * <p>
 * Invokes a callback method after a specified interval
 *
 */
public final class CallbackTimer implements Disposable {
	/**
	 * Max timeout delay
	 */
	private static final long maxDelay = 4294967294L; // 0xFFFFFFFE;

	/**
	 * The timer handle
	 */
	private Timer timer;
	/**
	 * The timer task
	 */
	private CallbackTimerTask task;

	/**
	 * Time interval before callback invocation
	 */
	private long dueTime = Timeouts.INFINITE;
	/**
	 * Time interval between callback invocations
	 */
	private long period = Timeouts.INFINITE;
	/**
	 * Indicates whether the timer is disposed or not
	 */
	private boolean disposed = false;

	/**
	 * Initializes a new timer.
	 * 
	 * @param timerCallback 
	 * 		The callback timer
	 * @param state
	 * 		The callback state
	 * @param dueTime
	 * 		The initial delay
	 * @param period
	 * 		Time interval between callback invocations
	 */
	public CallbackTimer(TimerCallback timerCallback, Object state, int dueTime, int period) {
		initialize(timerCallback, state, dueTime, period);
	}

	/**
	 * Initializes a new timer.
	 * 
	 * @param timerCallback 
	 * 		The callback timer
	 * @param state
	 * 		The callback state
	 * @param dueTime
	 * 		The initial delay
	 * @param period
	 * 		Time interval between callback invocations
	 */
	public CallbackTimer(TimerCallback timerCallback, Object state, long dueTime, long period) {
		initialize(timerCallback, state, dueTime, period);
	}

	/**
	 * Initializes a new timer.
	 * 
	 * @param timerCallback 
	 * 		The callback timer
	 * @param state
	 * 		The callback state
	 * @param dueTime
	 * 		The initial delay
	 * @param period
	 * 		Time interval between callback invocations
	 */
	public CallbackTimer(TimerCallback timerCallback, Object state, TimeSpan dueTime, TimeSpan period) {
		initialize(timerCallback, state, (long) dueTime.getTotalMilliseconds(), (long) period.getTotalMilliseconds());
	}

	/**
	 * Initializes a new timer.
	 * 
	 * @param timerCallback
	 * 		The callback timer
	 */
	public CallbackTimer(TimerCallback timerCallback) {
		// With no state given, the timer itself is passed to the callback. Both times are
		// INFINITE, so nothing runs until change is called.
		initialize(timerCallback, this, Timeouts.INFINITE, Timeouts.INFINITE);
	}

	/**
	 * Initializes timer object.
	 * 
	 * @param timerCallback
	 * 		The callback timer
	 * @param state
	 * 		The callback state
	 * @param dueTime
	 * 		The initial delay
	 * @param period
	 * 		Time interval between callback invocations
	 */
	private void initialize(TimerCallback timerCallback, Object state, long dueTime, long period) {
		if (timerCallback == null) {
			throw new ArgumentNullException("callback");
		}
		// Only INFINITE or larger values are accepted. The maxDelay bound is applied only in
		// changeInternal.
		if (dueTime < Timeouts.INFINITE) {
			throw new ArgumentOutOfRangeException("dueTime");
		}
		if (period < Timeouts.INFINITE) {
			throw new ArgumentOutOfRangeException("period");
		}
		
		this.dueTime = dueTime;
		this.period = period;

		// A daemon timer thread does not keep the JVM running while a callback is pending.
		timer = new Timer(true);
		// With an INFINITE due time the task is created but never scheduled.
		task = new CallbackTimerTask(this, timerCallback, state);

		// Start scheduling
		if (this.dueTime != Timeouts.INFINITE) {
			// java.util.Timer rejects a period of zero or less, so INFINITE and 0 both mean a
			// single run after dueTime. Periodic runs use fixed-delay scheduling.
			if (this.period == Timeouts.INFINITE || this.period == 0L) {
				timer.schedule(task, this.dueTime);
			} else {
				timer.schedule(task, this.dueTime, this.period);
			}
		}
	}

	/**
	 * Changes the start time and the interval between method invocations for a
	 * timer, using 32-bit signed integers to measure time intervals.
	 * 
	 * @param dueTime 
	 * 		The due time
	 * @param period
	 * 		Time interval between callback invocations
	 * 
	 * @return
	 * 		The flag showing success of invocation
	 */
	public boolean change(int dueTime, int period) {
		return changeInternal(dueTime, period);
	}

	/**
	 * Changes the start time and the interval between method invocations for a
	 * timer, using time spans to measure time intervals.
	 * 
	 * @param dueTime 
	 * 		The due time
	 * @param period
	 * 		Time interval between callback invocations
	 * 
	 * @return
	 * 		The flag showing success of invocation
	 */
	public boolean change(TimeSpan dueTime, TimeSpan period) {
		return changeInternal((long) dueTime.getTotalMilliseconds(), (long) period.getTotalMilliseconds());
	}

	/**
	 * Changes the start time and the interval between method invocations for a
	 * timer, using 64-bit signed integers to measure time intervals.
	 * 
	 * @param dueTime 
	 * 		The due time
	 * @param period
	 * 		Time interval between callback invocations
	 * 
	 * @return
	 * 		The flag showing success of invocation
	 */
	public boolean change(long dueTime, long period) {
		return changeInternal(dueTime, period);
	}

	/**
	 * Changes the start time and the interval between method invocations for a
	 * timer.
	 * 
	 * @param dueTime 
	 * 		The due time
	 * @param period
	 * 		Time interval between callback invocations
	 * 
	 * @return
	 * 		The flag showing success of invocation
	 * 
	 * @throws ArgumentOutOfRangeException Due time too large
	 * @throws ArgumentOutOfRangeException Period too large
	 * @throws ArgumentOutOfRangeException Due time below the infinite timeout
	 * @throws ArgumentOutOfRangeException Period below the infinite timeout
	 */
	private boolean changeInternal(long dueTime, long period) {
		// Arguments are checked before the disposed flag, so bad values throw even after dispose.
		if (dueTime > maxDelay) {
			throw new ArgumentOutOfRangeException("dueTime", "Due time too large");
		}
		if (period > maxDelay) {
			throw new ArgumentOutOfRangeException("period", "Period too large");
		}
		if (dueTime < Timeouts.INFINITE) {
			throw new ArgumentOutOfRangeException("dueTime");
		}
		if (period < Timeouts.INFINITE) {
			throw new ArgumentOutOfRangeException("period");
		}
		// Check object's state
		if (this.disposed) {
			// A disposed timer has null timer and task fields, so it must return before touching
			// them.
			return false;
		}

		// Update fields
		this.dueTime = dueTime;
		this.period = period;
		// Stop the timer in case it's running
		timer.cancel();
		// A cancelled java.util.Timer cannot be reused and a TimerTask cannot be scheduled twice.
		// Because of this, a new Timer is created and each schedule call takes the task from
		// createTask.
		task.cancel();
		// Create a new timer, since current one was cancelled
		timer = new Timer(true);
		// Start scheduling
		if (this.dueTime != Timeouts.INFINITE) {
			if (this.period == Timeouts.INFINITE || this.period == 0L) {
				timer.schedule(task.createTask(), this.dueTime);
			} else {
				timer.schedule(task.createTask(), this.dueTime, this.period);
			}
		}
		return true;
	}

	/**
	 * Releases all resources used by the timer and signals when the timer has
	 * been finalized.
	 * 
	 * @param notifyObject 
	 * 		The object to be notified.
	 * 
	 * @return
	 * 		The flag showing success of invocation
	 */
	public boolean disposeAndNotify(WaitHandle notifyObject) {
		if (notifyObject == null) {
			throw new ArgumentNullException("notifyObject");
		}
		// Disposal happens before the event is set, so a waiter that wakes sees the timer already
		// disposed. notifyObject must be a ManualResetEvent, or the cast fails after disposal.
		dispose();
		((ManualResetEvent) notifyObject).set();
		return true;
	}

	/**
	 * Releases all resources used by the timer.
	 */
	@Override
	public void dispose() {
		// Calling dispose again has no effect. Later change calls return false.
		if (this.disposed) {
			return;
		}

		this.disposed = true;

		this.timer.cancel();
		this.task = null;
		this.timer = null;
		this.dueTime = Timeouts.INFINITE;
		this.period = Timeouts.INFINITE;
	}
}
