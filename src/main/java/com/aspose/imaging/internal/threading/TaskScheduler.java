package com.aspose.imaging.internal.threading;

import com.aspose.ms.System.TimeSpan;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Task scheduler which holds a thread pool for work execution. Similar but
 * not exactly the same as java.util.concurrent.Executors but as internal
 * static class.
 * 
 * This class consists exclusively of static methods.
 *
 */

public class TaskScheduler {

	/**
	 * Maximum threads
	 */
	private static int maxThreads = 500;
	/**
	 * Core threads
	 */
	private static int coreThreads = 2;
	/**
	 * Task queue capacity
	 */
	private static int queueCapacity = 1000;
	/**
	 * Fallback core size
	 */
	private static int fallbackCoreSize = 2;

	/**
	 * Executor for queued work items
	 */
	private static ThreadPoolExecutor executor;

	/**
	 * Scheduler for callbacks bound to wait handles
	 */
	private static TimerScheduler scheduler;

	static {
		// Create thread pool executor
		executor = new ThreadPoolExecutor(
				maxThreads, // Core pool size
				maxThreads, // Maximum pool size
				0L, // Keep alive time
				TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>()
		);

		// Create scheduler
		scheduler = new TimerScheduler(coreThreads);
	}

	/**
	 * This class cannot be instanciated
	 */
	private TaskScheduler() {
	}


	/**
	 * @param freeThreads 
	 * 		Receives the number of free worker threads
	 * @param ioThreads 
	 * 		Not used
	 */
	public static void getFreeThreads(int[] freeThreads, int[] ioThreads) {
		// The count is taken against the core pool size, which setThreadLimits sets.
		freeThreads[0] = executor.getCorePoolSize() - executor.getActiveCount();
	}

	/**
	 * @param activeThreads 
	 * 		Receives the number of active worker threads
	 * @param ioThreads 
	 * 		Not used
	 */
	public static void getActiveThreads(int[] activeThreads, int[] ioThreads) {
		activeThreads[0] = executor.getActiveCount();
	}

	/**
	 * @param coreSize
	 * 		Receives the core threads count
	 * @param maxSize
	 * 		Not used
	 */
	public static void getCoreSize(int[] coreSize, int[] maxSize) {
		// This returns the value last stored by setCoreSize. That value drives the callback
		// scheduler, not the work-item executor.
		coreSize[0] = TaskScheduler.coreThreads;
	}

	/**
	 * Queues a new work item with no state.
	 * 
	 * @param task
	 * 		The work item
	 * 
	 * @return
	 * 		Method is always successful
	 */
	public static boolean queueTask(WorkItem task) {
		// The queue is unbounded, so submission is never refused for capacity. execute passes any
		// exception from the work item to the worker thread's uncaught exception handler.
		executor.execute(new WorkItemRunner(task));
		return true;
	}

	/**
	 * Queues a new work item with state.
	 * 
	 * @param task
	 * 		The work item
	 * @param object
	 * 		The work item state
	 * 
	 * @return
	 * 		Method is always successful
	 */
	public static boolean queueTaskWithState(WorkItem task, Object object) {
		executor.execute(new WorkItemStateRunner(task, object));	
		return true;
	}

	/**
	 * Set the length of thread pool
	 * 
	 * @param maxWorkerThreads
	 * 		The worker threads count
	 * @param maxCompletionPortThreads
	 * 		Not used
	 * @return
	 * 		Returns a <tt>true</tt> flag
	 * 
	 */
	public static boolean setThreadLimits(int maxWorkerThreads, int maxCompletionPortThreads) {
		// With an unbounded queue a ThreadPoolExecutor never grows past its core size, so the core
		// size is the real worker limit. A negative value makes setCorePoolSize throw
		// IllegalArgumentException.
		if (maxWorkerThreads > executor.getMaximumPoolSize()) {
			executor.setMaximumPoolSize(maxWorkerThreads);
		}
		executor.setCorePoolSize(maxWorkerThreads);
		scheduler.setMaximumPoolSize(maxWorkerThreads);

		return true;
	}

	/**
	 * Set the minimal thread pool size
	 * 
	 * @param coreWorkerThreads
	 * 		The core worker threads count
	 * @param coreCompletionPortThreads
	 * 		Not used
	 * @return
	 * 		Returns a <tt>true</tt> flag
	 */
	public static boolean setCoreSize(int coreWorkerThreads, int coreCompletionPortThreads) {
		// This affects only the callback scheduler. Queued work items keep the executor's own core
		// size.
		TaskScheduler.coreThreads = coreWorkerThreads;

		scheduler.setCorePoolSize(coreWorkerThreads);

		return true;
	}

	/**
	 * Queues a new work item with state.
	 * 
	 * @param task
	 * 		The work item
	 * @param object
	 * 		The work item state
	 * 
	 * @return
	 * 		Method is always successful
	 */
	public static boolean queueTaskChecked(WorkItem task, Object object) {
		TaskScheduler.queueTaskWithState(task, object);
		return true;
	}

	/**
	 * Schedules a task.
	 * 
	 * @param handle
	 * 		The handle to a waitable object associated with a task
	 * @param callback
	 * 		Callback method
	 * @param object
	 * 		Parameters
	 * @param timeout
	 * 		Timeout
	 * @param once
	 * 		Condition
	 * 
	 * @return
	 * 		The handle to a task
	 */
	public static TaskHandle schedule(WaitHandle handle, TaskCallback callback, Object object, int timeout,
			boolean once) {
		return scheduler.schedule(handle, callback, object, timeout, once);
	}

	/**
	 * Schedules a task.
	 * 
	 * @param handle
	 * 		The handle to a waitable object associated with a task
	 * @param callback
	 * 		Callback method
	 * @param object
	 * 		Parameters
	 * @param timeout
	 * 		Timeout
	 * @param once
	 * 		Condition
	 * 
	 * @return
	 * 		The handle to a task
	 */
	public static TaskHandle schedule(WaitHandle handle, TaskCallback callback, Object object, long timeout,
			boolean once) {
		return scheduler.schedule(handle, callback, object, timeout, once);
	}

	/**
	 * Schedules a task.
	 * 
	 * @param handle
	 * 		The handle to a waitable object associated with a task
	 * @param callback
	 * 		Callback method
	 * @param object
	 * 		Parameters
	 * @param timeout
	 * 		Timeout
	 * @param once
	 * 		Condition
	 * 
	 * @return
	 * 		The handle to a task
	 */
	public static TaskHandle schedule(WaitHandle handle, TaskCallback callback, Object object, TimeSpan timeout,
			boolean once) {
		return scheduler.schedule(handle, callback, object, timeout, once);
	}
}
