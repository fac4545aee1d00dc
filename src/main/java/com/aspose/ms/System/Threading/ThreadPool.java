package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.TimeSpan;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/// <summary>Thread Pool.</summary>
public class ThreadPool {
    /**
     * maxThreads sizes the work executor. minThreads only seeds the wait registry and
     * getMinThreads.
     */
    private static int maxThreads = 500, minThreads = 2;

    /**
     * Core and maximum are both 500, with an unbounded queue. Submissions are never rejected for
     * capacity, and work beyond the busy threads waits in the queue. The threads are background
     * (daemon) threads: they don't keep the JVM running.
     */
    private static ThreadPoolExecutor executor
            = new ThreadPoolExecutor(maxThreads, maxThreads, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public java.lang.Thread newThread(Runnable r) {
                    java.lang.Thread thread = Executors.defaultThreadFactory().newThread(r);
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private static WaitThreadPool waitRegistry = new WaitThreadPool(minThreads);

    private ThreadPool() {
    }

    /// <summary>
    /// Retrieves the difference between the maximum number of thread pool
    /// threads and the number currently active.
    /// </summary>
    /// <param name="workerThreads">
    ///     The number of available worker threads.
    /// </param>
    /// <param name="completionPortThreads">
    ///     The number of available asynchronous I/O threads; not filled in.
    /// </param>
    public static void getAvailableThreads(
            /* out */ int[] workerThreads,
            /* out */ int[] completionPortThreads) {
        // Subtracts from the core pool size, which setMaxThreads sets.
        // completionPortThreads is never written.
        workerThreads[0] = executor.getCorePoolSize() - executor.getActiveCount();
    }

    /// <summary>
    /// Retrieves the maximum number of worker threads.
    /// </summary>
    /// <param name="workerThreads">The maximum number of worker threads.</param>
    /// <param name="completionPortThreads">Not filled in.</param>
    public static void getMaxThreads(
            int[] workerThreads,
            int[] completionPortThreads) {
        // Reports the core pool size, which setMaxThreads sets.
        workerThreads[0] = executor.getCorePoolSize();
    }

    /// <summary>
    /// Retrieves the minimum number of threads the thread pool creates
    /// on demand.
    /// </summary>
    /// <param name="completionPortThreads">Not filled in.</param>
    /// <param name="workerThreads">The minimum number of worker threads.</param>
    public static void getMinThreads(
            int[] workerThreads,
            int[] completionPortThreads) {
        workerThreads[0] = minThreads;
    }

    /// <summary>
    /// Queues a callback for execution on the pool with a null state.
    /// </summary>
    /// <param name="callBack">callBack</param>
    /// <returns>Always true.</returns>
    public static boolean queueUserWorkItem(final WaitCallback callBack) {

        // execute passes any exception from callBack to the worker thread's uncaught
        // exception handler.
        executor.execute(new Runnable() {
            @Override
            public void run() {

                callBack.invoke(null);
            }
        });

        return true;
    }

    /// <summary>
    /// Queues a callback for execution on the pool with the given state.
    /// </summary>
    /// <param name="callBack">callBack</param>
    /// <param name="state">state</param>
    /// <returns>Always true.</returns>
    public static boolean queueUserWorkItem(final WaitCallback callBack, final Object state) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callBack.invoke(state);
            }
        });
        return true;
    }

    /// <summary>Sets the number of requests to the thread pool that can be active concurrently.</summary>
    /// <param name="workerThreads">
    ///     The maximum number of worker threads in the thread pool.
    /// </param>
    /// <param name="completionPortThreads">
    ///     The maximum number of asynchronous I/O threads in the
    ///     thread pool; ignored.
    /// </param>
    /// <returns>Always true.</returns>
    public static boolean setMaxThreads(int workerThreads, int completionPortThreads) {

        // The core size changes, and the maximum is raised first if needed. With an unbounded queue
        // the pool does not grow past core, so this bounds how many work items run at once.
        if (workerThreads > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(workerThreads);
        }
        executor.setCorePoolSize(workerThreads);
        waitRegistry.setMaximumPoolSize(workerThreads);
        return true;
    }

    /// <summary>
    /// Sets the minimum number of threads the thread pool creates on
    /// demand.
    /// </summary>
    /// <param name="workerThreads">
    /// The minimum number of worker threads the thread pool creates
    /// on demand.
    /// </param>
    /// <param name="completionPortThreads">
    /// The minimum number of asynchronous I/O threads the thread
    /// pool creates on demand; ignored.
    /// </param>
    /// <returns>Always true.</returns>
    public static boolean setMinThreads(int workerThreads, int completionPortThreads) {

        // Stored for getMinThreads; the work executor is not affected.
        minThreads = workerThreads;
        waitRegistry.setCorePoolSize(workerThreads);

        return true;
    }

    /// <summary>unsafeQueueUserWorkItem</summary>
    /// <param name="callBack">
    ///     A WaitCallback representing the method to execute.
    /// </param>
    /// <param name="state">An object containing data to be used by the method.</param>
    /// <returns>Always true.</returns>
    public static boolean unsafeQueueUserWorkItem(WaitCallback callBack, Object state) {

        // Identical to queueUserWorkItem; the result is true either way.
        queueUserWorkItem(callBack, state);
        return true;
    }

    /**
     * The int and long overloads pass the timeout straight to the registry without a range check.
     */
    public static RegisteredWaitHandle registerWaitForSingleObject(
            WaitHandle waitObject,
            WaitOrTimerCallback callBack,
            Object state,
            int millisecondsTimeOutInterval,
            boolean executeOnlyOnce) {
        return waitRegistry.registerWait(waitObject, callBack, state, millisecondsTimeOutInterval, executeOnlyOnce);
    }

    public static RegisteredWaitHandle registerWaitForSingleObject(
            WaitHandle waitObject,
            WaitOrTimerCallback callBack,
            Object state,
            long millisecondsTimeOutInterval,
            boolean executeOnlyOnce) {
        return waitRegistry.registerWait(waitObject, callBack, state, millisecondsTimeOutInterval, executeOnlyOnce);
    }

    /// <summary>
    /// Registers a delegate to wait for a WaitHandle, specifying a TimeSpan
    /// for the time-out.
    /// </summary>
    /// <param name="waitObject">
    /// The WaitHandle to register.
    /// </param>
    /// <param name="callBack">
    /// A WaitOrTimerCallback delegate representing the method to be
    /// called when the WaitHandle is signaled or times out.
    /// </param>
    /// <param name="state">
    /// The object to be passed to the delegate.
    /// </param>
    /// <param name="timeout">
    /// The time-out; -1 milliseconds means no time-out. Must not exceed
    /// 2^31 - 1 milliseconds.
    /// </param>
    /// <param name="executeOnlyOnce">
    /// If true, the thread will no longer wait on waitObject
    /// after the delegate has been called.
    /// </param>
    /// <returns>A RegisteredWaitHandle.</returns>
    public static RegisteredWaitHandle registerWaitForSingleObject(
            WaitHandle waitObject,
            WaitOrTimerCallback callBack,
            Object state,
            TimeSpan timeout,
            boolean executeOnlyOnce) {
        long millisecondsTimeOutInterval;

        // -1 means no time-out. Fractions are truncated, and the accepted range is -1 through
        // Integer.MAX_VALUE ms.
        if ((millisecondsTimeOutInterval = (long) timeout.getTotalMilliseconds()) < -1) {
            throw new ArgumentOutOfRangeException("timeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
        if (millisecondsTimeOutInterval > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("timeout", "Argument must be less than or equal to 2^31 - 1 milliseconds.");
        }

        return waitRegistry.registerWait(waitObject, callBack, state, millisecondsTimeOutInterval, executeOnlyOnce);
    }
}
