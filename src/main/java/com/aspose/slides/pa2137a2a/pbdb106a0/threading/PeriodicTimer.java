/*
 * Runs a callback on a daemon java.util.Timer, once or repeatedly. A due time of INFINITE
 * schedules nothing, a finite due time with an INFINITE or zero period fires once, and any other
 * period repeats. Changing the schedule cancels both the timer and the task and schedules a copy
 * of the task on a new Timer. After dispose, change returns false.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.TimeSpan;

import java.util.Timer;

/**
 * Timer implementation for supported synchronization objects.
 */
public final class PeriodicTimer implements IDisposable
{
    public PeriodicTimer(RenderContext2 callback, Object state, int dueTime,
            int period)
    {
        initialize(callback, state, dueTime, period);
    }

    public PeriodicTimer(RenderContext2 callback, Object state, long dueTime,
            long period)
    {
        initialize(callback, state, dueTime, period);
    }

    public PeriodicTimer(RenderContext2 callback, Object state,
            TimeSpan dueTime, TimeSpan period)
    {
        initialize(callback, state, (long)(dueTime.getTotalMilliseconds()), (long)period.getTotalMilliseconds());
    }

    public PeriodicTimer(RenderContext2 callback)
    {
        // Uses itself as the state and INFINITE for both times, so nothing runs until change is
        // called.
        initialize(callback, this, TimeoutValues.INFINITE, TimeoutValues.INFINITE);
    }

    private Timer timer;
    private RenderOptions timerTask;
    private long dueTime = TimeoutValues.INFINITE;
    private long period = TimeoutValues.INFINITE;
    private boolean disposed = false;
    /**
     * This upper bound is checked only in changeTimer, not by the constructors.
     */
    private static final long MAX_TIMEOUT = 0xFFFFFFFEL;

    private void initialize(RenderContext2 callback, Object state,
            long dueTime, long period)
    {
        if (callback == null)
            throw new ArgumentNullException("callback");
        // INFINITE is the lowest allowed value; anything below it is rejected.
        if (dueTime < TimeoutValues.INFINITE)
            throw new ArgumentOutOfRangeException("dueTime");
        if (period < TimeoutValues.INFINITE)
            throw new ArgumentOutOfRangeException("period");
        this.dueTime = dueTime;
        this.period = period;
        // A daemon timer thread does not keep the JVM alive on its own.
        timer = new Timer(true);
        timerTask = new RenderOptions(this, callback, state);
        if (this.dueTime != TimeoutValues.INFINITE)
        {
            // A period of 0 is treated as one-shot, since java.util.Timer rejects a non-positive
            // repeat period.
            if (this.period != TimeoutValues.INFINITE && this.period != 0)
            {
                timer.schedule(timerTask, this.dueTime, this.period);
                return;
            }
            timer.schedule(timerTask, this.dueTime);
        }
    }

    public boolean change(int dueTime, int period)
    {
        return changeTimer(dueTime, period);
    }

    public boolean change(TimeSpan dueTime, TimeSpan period)
    {
        return changeTimer((long)(dueTime.getTotalMilliseconds()), (long)period.getTotalMilliseconds());
    }

    public boolean change(long dueTime, long period)
    {
        return changeTimer(dueTime, period);
    }

    public void dispose()
    {
        if (disposed)
            return;
        disposed = true;
        // java.util.Timer.cancel drops pending runs; a run already in progress is allowed to
        // finish.
        timer.cancel();
        timerTask = null;
        timer = null;
        dueTime = TimeoutValues.INFINITE;
        period = TimeoutValues.INFINITE;
    }

    private boolean changeTimer(long dueTime, long period)
    {
        // For example, 0xFFFFFFFF throws while 0xFFFFFFFE is accepted.
        if (dueTime > MAX_TIMEOUT)
            throw new ArgumentOutOfRangeException("dueTime", "Due time too large");
        if (period > MAX_TIMEOUT)
            throw new ArgumentOutOfRangeException("period", "Period too large");
        if (dueTime < TimeoutValues.INFINITE)
            throw new ArgumentOutOfRangeException("dueTime");
        if (period < TimeoutValues.INFINITE)
            throw new ArgumentOutOfRangeException("period");
        // Arguments are checked even after dispose; a disposed timer then returns false and
        // changes nothing.
        if (disposed)
            return false;
        this.dueTime = dueTime;
        this.period = period;
        // A cancelled java.util.Timer cannot schedule again and a cancelled TimerTask cannot be
        // rescheduled, so a fresh Timer is built and a copy of the task is scheduled.
        timer.cancel();
        timerTask.cancel();
        timer = new Timer(true);
        if (this.dueTime != TimeoutValues.INFINITE)
        {
            if (this.period != TimeoutValues.INFINITE && this.period != 0)
            {
                timer.schedule(timerTask.copy(), this.dueTime, this.period);
                return true;
            }
            timer.schedule(timerTask.copy(), this.dueTime);
        }
        return true;
    }

    public boolean deleteWaitHandle(WaitHandle notifyObject)
    {
        if (notifyObject == null)
            throw new ArgumentNullException("notifyObject");
        // Disposes first, then sets the handle so a waiter knows the timer is gone; the cast
        // accepts only a ManualResetSignal, and any other handle throws ClassCastException.
        dispose();
        ((ManualResetSignal)notifyObject).set();
        return true;
    }
}
