/*
 * Runs a callback with a fixed state object on a daemon java.util.Timer, either once after a delay
 * or repeatedly at a period. initialize checks the arguments and schedules the first task. Each
 * change call goes through reschedule, which cancels the current Timer and schedules a fresh copy
 * of the task on a new Timer. After dispose, change returns false.
 */
package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.TimeSpan;

import java.util.TimerTask;

public final class Timer implements IDisposable 
{
  public Timer(TimerCallback callback, Object state, int dueTime, int period) {


    initialize(callback, state, dueTime, period);
  }

  public Timer(TimerCallback callback, Object state, long dueTime, long period) {


    initialize(callback, state, dueTime, period);
  }

  public Timer(TimerCallback callback, Object state, TimeSpan dueTime, TimeSpan period) {


    initialize(callback, state, (long) dueTime.getTotalMilliseconds(), (long) period.getTotalMilliseconds());
  }

  /**
   * Passes the timer itself as the state; it never fires until change supplies a due time.
   */
  public Timer(TimerCallback callback) {


    initialize(callback, this, Timeout.Infinite, Timeout.Infinite);
  }

  private java.util.Timer timer;

  private CallbackTask task;

  /**
   * Both times are in milliseconds; Timeout.Infinite is the smallest accepted value and means no
   * firing.
   */
  private long dueTime = Timeout.Infinite;

  private long period = Timeout.Infinite;

  private boolean disposed = false;

  private void initialize(TimerCallback callback, Object state, long dueTime, long period) {
    if (callback == null) {
      throw new ArgumentNullException("callback");
    }

    if (dueTime < Timeout.Infinite) {
      throw new ArgumentOutOfRangeException("dueTime");
    }

    if (period < Timeout.Infinite) {
      throw new ArgumentOutOfRangeException("period");
    }

    this.dueTime = dueTime;
    this.period = period;

    // The true argument makes the timer thread a daemon, so a pending timer does not keep the JVM
    // running.
    timer = new java.util.Timer(true);
    task = new CallbackTask(callback, state);

    // A period of Infinite or 0 gives one run after dueTime. Any other period repeats with a fixed
    // delay: dueTime 100 and period 500 run at about 100, 600 and 1100 ms.
    if (this.dueTime != Timeout.Infinite) {
      if (this.period == Timeout.Infinite || this.period == 0L) {
        timer.schedule(task, this.dueTime);
      } else {
        timer.schedule(task, this.dueTime, this.period);
      }
    }
  }

  public boolean change(int dueTime, int period) {
    return reschedule(dueTime, period);
  }

  public boolean change(TimeSpan dueTime, TimeSpan period) {
    return reschedule((long) dueTime.getTotalMilliseconds(), (long) period.getTotalMilliseconds());
  }

  /* IDisposable Members */
  @Override
  public void dispose() {
    // A repeated call returns at once, so timer.cancel is reached only once.
    if (disposed) {
      return;
    }

    disposed = true;

    timer.cancel();
    task = null;
    timer = null;

    dueTime = Timeout.Infinite;
    period = Timeout.Infinite;
  }

  public boolean change(long dueTime, long period) {
    return reschedule(dueTime, period);
  }

  private boolean reschedule(long dueTime, long period) {

    // The range checks come before the disposed check, so bad arguments throw even on a disposed
    // timer.
    if (dueTime > 4294967294L) {
      throw new ArgumentOutOfRangeException("dueTime", "Due time too large");
    }

    if (period > 4294967294L) {
      throw new ArgumentOutOfRangeException("period", "Period too large");
    }

    if (dueTime < Timeout.Infinite) {
      throw new ArgumentOutOfRangeException("dueTime");
    }

    if (period < Timeout.Infinite) {
      throw new ArgumentOutOfRangeException("period");
    }

    if (disposed) {
      return false;
    }

    this.dueTime = dueTime;
    this.period = period;

    // A cancelled java.util.Timer cannot schedule again, so a new daemon Timer is made.
    timer.cancel();
    task.cancel();

    timer = new java.util.Timer(true);

    if (this.dueTime != Timeout.Infinite) {
      if (this.period == Timeout.Infinite || this.period == 0L) {
        // A TimerTask can be scheduled only once, so a copy holding the same callback and state is
        // scheduled each time.
        timer.schedule(task.copy(), this.dueTime);
      } else {
        timer.schedule(task.copy(), this.dueTime, this.period);
      }
    }

    return true;
  }

  public boolean dispose(WaitHandle notifyObject) {

    if (notifyObject == null) {
      throw new ArgumentNullException("notifyObject");
    }

    dispose();

    // The handle must be an EventWaitHandle, or the cast throws. It is signalled only after
    // disposal finishes.
    EventWaitHandle h = (EventWaitHandle) notifyObject;
    h.set();

    return true;
  }

  final class CallbackTask extends TimerTask {

    private TimerCallback callback;

    private Object state;

    CallbackTask(TimerCallback callback, Object state) {
      this.callback = callback;
      this.state = state;
    }

    @Override
    public void run() {
        final Object state1 = state;
        callback.invoke(state1);
    }

    public CallbackTask copy() {
      return new CallbackTask(callback, state);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return copy();
    }
  }
}
