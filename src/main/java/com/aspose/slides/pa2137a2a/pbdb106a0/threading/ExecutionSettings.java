/*
 * Static front for one worker pool and one wait registry shared by the whole process. Queued
 * callbacks are wrapped in runner objects and handed to the pool, and wait registrations are
 * forwarded to the registry. Each getter writes its result into element 0 of its first array
 * argument and leaves the second array untouched. The setters use only their first argument.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.slides.concurrent.system.system.system.system.system.system.system.TaskQueue;
import com.aspose.slides.concurrent.system.system.system.system.system.system.system.TimeScale;
import com.aspose.slides.concurrent.system.system.system.system.system.system.system.WorkerPool;
import com.aspose.ms.System.TimeSpan;

/**
 * Custom thread-pool implementation.
 */
public class ExecutionSettings
{
    private static int maxSpinCount = 500;
    private static int minWorkerCount = 2;
    private static int maxWorkerCount = 1000;
    private static int spinThreshold = 2;
    /**
     * maxSpinCount is passed as both of the pool's first two size arguments, and the pool is built
     * with its own task queue.
     */
    private static WorkerPool waitHandle = new WorkerPool(ExecutionSettings.maxSpinCount,
            ExecutionSettings.maxSpinCount, 0L, TimeScale.MILLISECONDS, new TaskQueue());
    private static WaitRegistry threadPool = new WaitRegistry(ExecutionSettings.minWorkerCount);

    private ExecutionSettings()
    {
    }

    public static void getMaxSpin(int[] MinThreads, int[] maxThreads)
    {
        // Reports the pool's maximum size minus its core size.
        MinThreads[0] = waitHandle.getMaximumSize() - waitHandle.getCoreSize();
    }

    public static void getMinWorkers(int[] MinThreads, int[] maxThreads)
    {
        MinThreads[0] = waitHandle.getCoreSize();
    }

    public static void getMaxWorkers(int[] MinThreads, int[] maxThreads)
    {
        // Reports the stored minWorkerCount field (2 until setMaxSpin changes it), not a value
        // read from the pool.
        MinThreads[0] = minWorkerCount;
    }

    public static boolean queueWorkItem(WorkItemCallback work)
    {
        // Returns true whatever happens in execute; an exception thrown by execute still
        // propagates to the caller.
        waitHandle.execute(new WorkItemRunner(work));
        return true;
    }

    public static boolean queueWorkItemWithState(WorkItemCallback work, Object
            state)
    {
        waitHandle.execute(new StatefulWorkItemRunner(work, state));
        return true;
    }

    public static boolean setThreadLimits(int MinThreads2, int maxThreads2)
    {
        // The same first value goes to the pool's core size and to the registry's worker limit.
        waitHandle.setCoreSize(MinThreads2);
        threadPool.setWorkerLimit(MinThreads2);
        return true;
    }

    public static boolean setMaxSpin(int MinThreads2, int maxThreads2)
    {
        // The value is stored as well so that getMaxWorkers later reports it.
        minWorkerCount = MinThreads2;
        threadPool.setMinWorkers(MinThreads2);
        return true;
    }

    public static boolean queueWorkItemNoCopy(WorkItemCallback work, Object
            state)
    {
        // Behaves exactly like queueWorkItemWithState.
        queueWorkItemWithState(work, state);
        return true;
    }

    public static PointPairHolder registerWaitIntTimeout(WaitHandle handle,
            WaitOrTimeoutCallback work, Object state, int milisecondsTimeoutInterval, boolean once)
    {
        // The three register methods differ only in the timeout type; each passes everything
        // straight to the shared registry.
        return threadPool.registerWait(handle, work, state, milisecondsTimeoutInterval, once);
    }

    public static PointPairHolder registerWaitLongTimeout(WaitHandle handle,
            WaitOrTimeoutCallback work, Object state, long milisecondsTimeoutInterval, boolean once)
    {
        return threadPool.registerWait(handle, work, state, milisecondsTimeoutInterval, once);
    }

    public static PointPairHolder registerWaitSpanTimeout(WaitHandle handle,
            WaitOrTimeoutCallback work, Object state, TimeSpan timeout, boolean once)
    {
        return threadPool.registerWait(handle, work, state, timeout, once);
    }
}
