package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IntPtr;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A scheduler for timeout runs that also keeps one waiting thread per registration, keyed by its
 * task.
 */
final class WaitThreadPool extends ScheduledThreadPoolExecutor {

    private HashMap<RegisteredWaitTask, Thread> taskThreads = new HashMap<>(1000);

    public WaitThreadPool(int corePollSize) {
        super(corePollSize);
    }

    /**
     * The same task is run in two ways. The schedule runs it with timedOut true, once or at a
     * fixed rate. A dedicated thread runs it with timedOut false each time the handle is signaled,
     * or only once for a one-shot wait.
     */
    public final RegisteredWaitHandle registerWait(
            final WaitHandle waitHandle,
            final WaitOrTimerCallback runnable,
            Object state,
            long millisecondsTimeOutInterval,
            boolean executeOnlyOnce) {
        ScheduledFuture handler;

        if (millisecondsTimeOutInterval < -1)
            throw new ArgumentOutOfRangeException("millisecondsTimeOutInterval", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");

        RegisteredWaitTask handleTask = new RegisteredWaitTask(runnable, true, state);

        // If the wait repeats with a positive interval, the interval is used as both the first delay
        // and the period. An infinite interval of -1 never times out.
        if (millisecondsTimeOutInterval == -1)
            handler = this.schedule(handleTask, Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        else if (!executeOnlyOnce && millisecondsTimeOutInterval > 0)
            handler = this.scheduleAtFixedRate(handleTask, millisecondsTimeOutInterval, millisecondsTimeOutInterval, TimeUnit.MILLISECONDS);
        else
            handler = this.schedule(handleTask, millisecondsTimeOutInterval, TimeUnit.MILLISECONDS);

        synchronized (taskThreads) {
            if (waitHandle != null) {
                // thread that runs the task each time the handle is signaled
                final WaitHandle waitObject = waitHandle;
                final RegisteredWaitTask task = handleTask;
                final WaitThreadPool pool = this;
                final ScheduledFuture timeoutFuture = handler;
                final boolean onlyOnce = executeOnlyOnce;
                ThreadStart run = new ThreadStart() {
                    @Override
                    public final void invoke() {
                        HashMap<RegisteredWaitTask, Thread> regsGloRef = pool.taskThreads;

                        synchronized (waitObject) {
                            while (task != null && waitObject != null) {
                                RegisteredWaitTask iterTar = task;
                                // wait on the signal received
                                waitObject.waitOne();

                                // a one-shot wait whose timeout has already run is done
                                if (onlyOnce && !timeoutFuture.cancel(false))
                                    break;

                                // signaled, not timed out
                                task.clearTimedOut(false);
                                
                                // call notifier
                                task.run();

                                if (onlyOnce)
                                    break;
                            }
                            if(task != null) {
                                synchronized (regsGloRef) {
                                    regsGloRef.remove(task);
                                }
                            }
                        }
                    }
                };
                Thread regWaitThread = new Thread(run);
                regWaitThread.start();
                // The thread is added to the map after it starts, so finalize can interrupt it.
                taskThreads.put(handleTask, regWaitThread);
            }
        }
        RegisteredWaitHandle regWaitableHandle = new RegisteredWaitHandle();
        // The returned handle carries only the future of the timeout schedule.
        regWaitableHandle.setRegistration(new IntPtr(handler));
        return regWaitableHandle;
    }

    /**
     * Interrupting a registered thread makes its waitOne throw ThreadInterruptedException, which
     * ends the thread.
     */
    @Override
    protected final void finalize() {
        super.finalize();
        // stop all registered wait threads
        for (Thread taskThreads : this.taskThreads.values()) {
            taskThreads.interrupt();
        }

        this.taskThreads.clear();
    }
}
