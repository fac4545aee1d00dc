package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Runtime.ConstrainedExecution.CriticalFinalizerObject;
import com.aspose.ms.System.Runtime.ConstrainedExecution.ReliabilityContractAttribute;
import com.aspose.ms.System.Runtime.InteropServices.InAttribute;
import com.aspose.ms.System.Runtime.InteropServices._Thread;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.ThreadStaticAttribute;
import com.aspose.ms.System.TimeSpan;

import java.util.Locale;

/// 
/// <summary>The Thread type is used to create concurrent threads,
/// control their flow, and schedule priorities.</summary>
/// 
public final class Thread extends CriticalFinalizerObject implements _Thread
{
	/**
	 * Wraps the delegate so the thread body runs it through startTarget. The native thread is
	 * created in the caller's thread group but is not started until start(), so stateFlags stays
	 * Unstarted until then.
	 */
	public Thread(ThreadStart start)
	{
		if (start == null)
			throw new ArgumentNullException("Null ThreadStart");

		final ThreadStart startcopy = start;
		startTarget = new ThreadStart()
		{
			@Override
			public void invoke()
			{
				startcopy.invoke();
			}
		};

		final Runnable main = new Runnable()
		{
			@Override
			public void run()
			{
				((ThreadStart) startTarget).invoke();
			}
		};

		// The generated name goes only to the native thread; the name field stays null, so
		// get_Name returns null until set_Name is called.
		nativeThread = new java.lang.Thread(java.lang.Thread.currentThread().getThreadGroup(), main, generateName());
	}


	public Thread(ThreadStart start, int stackSize)
	{
		if (start == null)
			throw new ArgumentNullException("start");

		final ThreadStart startcopy = start;
		startTarget = new ThreadStart()
		{
			@Override
			public void invoke()
			{
				startcopy.invoke();
			}
		};

		final Runnable main = new Runnable()
		{
			@Override
			public void run()
			{
				((ThreadStart) startTarget).invoke();
			}
		};

		final int stackSizecopy = stackSize;
		// The stack size is handed to java.lang.Thread as a hint, which the JVM may ignore.
		nativeThread = new java.lang.Thread(java.lang.Thread.currentThread().getThreadGroup(), main, generateName(), stackSizecopy);
	}


	/**
	 * The thread body reads its argument from startTarget's state when it runs, so start(Object)
	 * must store the parameter there before the native thread starts.
	 */
	public Thread(ParameterizedThreadStart start)
	{
		if (start == null)
			throw new ArgumentNullException("start");

		final ParameterizedThreadStart startcopy = start;
		startTarget = new ParameterizedThreadStart()
		{
			@Override
			public void invoke(Object parameter)
			{
				startcopy.invoke(parameter);
			}
		};

		final Runnable main = new Runnable()
		{
			@Override
			public void run()
			{
				((ParameterizedThreadStart) startTarget).invoke(((ParameterizedThreadStart) startTarget).getState());
			}
		};

		nativeThread = new java.lang.Thread(java.lang.Thread.currentThread().getThreadGroup(), main, generateName());
	}

	public Thread(ParameterizedThreadStart start, int stackSize)
	{
		if (start == null)
			throw new ArgumentNullException("start");

		final ParameterizedThreadStart startcopy = start;
		startTarget = new ParameterizedThreadStart()
		{
			@Override
			public void invoke(Object parameter)
			{
				startcopy.invoke(parameter);
			}
		};

		final Runnable main = new Runnable()
		{
			@Override
			public void run()
			{
				((ParameterizedThreadStart) startTarget).invoke(((ParameterizedThreadStart) startTarget).getState());
			}
		};

		final int stackSizecopy = stackSize;
		nativeThread = new java.lang.Thread(java.lang.Thread.currentThread().getThreadGroup(), main, generateName(),
				stackSizecopy);
	}


	/**
	 * Wraps a native thread that already exists. The name is copied from it, but nameSet stays
	 * false, so set_Name may still be called once.
	 */
	private Thread(java.lang.Thread t)
	{
		nativeThread = t;
		name = t.getName();
		stateFlags = t.isDaemon() ? ThreadState.Background : 0;
	}


	/// 
	/// <summary>
	///     Gets the currently running thread.
	/// </summary>
	/// 
	public static Thread getCurrentThread()
	{
		// One wrapper per Java thread is cached in a ThreadLocal, so repeated calls on one thread
		// return the same object and sleep's flag changes land on it. Threads started through this
		// class are never put in the holder, so inside them this returns a new wrapper rather than
		// the instance that started them.
		Thread thr;
		if ((thr = currentThreadHolder.get()) == null)
		{
			thr = new Thread(java.lang.Thread.currentThread());
			currentThreadHolder.set(thr);
		}

		return thr;
	}

	/// 
	/// <summary>
	///     Internal thread name generator.
	/// </summary>
	/// 
	private String generateName()
	{
		// threadCount is shared by all instances. The name is the group's string form plus the
		// count, e.g. "java.lang.ThreadGroup[name=main,maxpri=10]_3" for the third thread.
		int count;
		synchronized (nameLock)
		{
			count = ++threadCount;
		}

		return StringExtensions.format("{0}_{1}", java.lang.Thread.currentThread().getThreadGroup(), count);
	}

	/// //////////////////////////////////////////////////////////////////////
	/// Instance Methods
	/// //////////////////////////////////////////////////////////////////////

	/// 
	/// <summary>
	///     Aborts a thread.
	/// </summary>
	/// 
	public void abort()
	{
		try
		{
			// AbortRequested is set before the access check, so a SecurityException still leaves
			// the flag set.
			stateFlags |= ThreadState.AbortRequested;
			nativeThread.checkAccess();
			// For a live thread, a Suspended thread is refused. Otherwise the thread is stopped,
			// every flag is replaced by Aborted, and ThreadAbortException goes to the caller. A
			// thread that is not alive is only marked aborted, which blocks a later start.
			if (nativeThread.isAlive())
			{
				if ((stateFlags & ThreadState.Suspended) == ThreadState.Suspended)
					throw new ThreadStateException();
				nativeThread.stop();
				stateFlags = ThreadState.Aborted;
				throw new ThreadAbortException();
			}
			else
				aborted = true;
		}
		catch (SecurityException se)
		{
			throw new com.aspose.ms.System.SecurityException(se.getMessage());
		}
	}

	/// 
	/// <summary>
	///     Aborts a thread.
	/// </summary>
	/// 
	public void abort(Object reason)
	{
		// The reason is stored first, so it is kept even if the abort below throws. Unlike
		// abort(), this calls stop and throws even when the thread is not alive.
		set_AbortReason(reason);
		try
		{
			stateFlags |= ThreadState.AbortRequested;
			nativeThread.checkAccess();
			if (!nativeThread.isAlive())
				aborted = true;
			if ((stateFlags & ThreadState.Suspended) == ThreadState.Suspended)
				throw new ThreadStateException();
			nativeThread.stop();
			stateFlags = ThreadState.Aborted;
			throw new ThreadAbortException();
		}
		catch (SecurityException se)
		{
			throw new com.aspose.ms.System.SecurityException(se.getMessage());
		}
	}

	/// 
	/// <summary>
	///     Gets the reason for thread abortion.
	/// </summary>
	/// 
	public Object get_AbortReason()
	{
		return abortReason;
	}

	/// 
	/// <summary>
	///     Sets the reason for thread abortion.
	/// </summary>
	/// 
	public void set_AbortReason(Object value)
	{
		abortReason = value;
	}

	/// 
	/// <summary>
	///     Finalizer for a Thread; does nothing.
	/// </summary>
	/// 
	@Override
	public final void finalize()
	{
	}

	/// 
	/// <summary>
	///     Interrupts the thread's current wait state.
	/// </summary>
	/// 
	public void interrupt()
	{
		try
		{
			// Replaces every flag with Stopped before the native interrupt, unless the thread is alive.
			if (!nativeThread.isAlive())
				stateFlags = ThreadState.Stopped;
			nativeThread.interrupt();
		}
		catch (SecurityException se)
		{
			throw new com.aspose.ms.System.SecurityException(se.getMessage());
		}
	}

	/// 
	/// <summary>
	///     Blocks the calling thread until the thread represented by this instant terminates.
	/// </summary>
	/// <exception cref="System.Threading.ThreadInterruptedException">The thread is blocked.</exception>
	/// 
	public void join()
	{
		try
		{
			// The flag is set on the joined thread's instance, not on the caller, and join never
			// clears it.
			stateFlags |= ThreadState.WaitSleepJoin;
			nativeThread.join();
		}
		catch (InterruptedException ie)
		{
			throw new ThreadInterruptedException();
		}
	}

	/// 
	/// <summary>
	///     Blocks the calling thread until the thread represented by this instant terminates or until the specified timeout
	///     expires.
	/// </summary>
	/// <param name="timeout">
	///     The number of milliseconds to wait for the thread to terminate.
	/// </param>
	/// <returns>
	///     <c>true</c> if the thread has terminated otherwise <c>false</c>.
	/// </returns>
	/// <exception cref="System.Threading.ThreadInterruptedException">The thread is blocked.</exception>
	/// <exception cref="System.ArgumentOutOfRangeException">
	///     The timeout has a value of a negative quantity not equal to -1, which represents an infinite time-out.
	/// </exception>
	/// 
	public boolean join(int timeout)
	{
		if (timeout < -1)
			throw new ArgumentOutOfRangeException("timeout");
		try
		{
			// Maps the timeout to Java's convention. -1 (infinite) becomes 0, because Java's
			// join(0) waits without limit. 0 becomes 1 ms, so a zero timeout does not turn into an
			// endless wait.
			timeout = (timeout == -1) ? 0 : (timeout == 0) ? 1 : timeout;
			stateFlags |= ThreadState.WaitSleepJoin;
			nativeThread.join(timeout);
			stateFlags &= ~ThreadState.WaitSleepJoin;
		}
		catch (InterruptedException ie)
		{
			throw new ThreadInterruptedException();
		}

		// Returns whether the native thread has ended, checked after the wait.
		return (!nativeThread.isAlive()) ? true : false;
	}

	/// 
	/// <summary>
	///     Blocks the calling thread until the thread represented by this instant terminates or until the specified
	///     time interval elapses.
	/// </summary>
	/// <param name="timeout">
	///     The specified amount of time to wait for the thread to terminate.
	/// </param>
	/// <returns>
	///     <c>true</c> if the thread has terminated, otherwise <c>false</c>.
	/// </returns>
	/// <exception cref="System.ArgumentOutOfRangeException">
	///     The timeout is negative or larger than int.MaxValue milliseconds.
	/// </exception>
	/// <exception cref="System.Threading.ThreadInterruptedException">The thread is blocked.</exception>
	/// 
	public boolean join(TimeSpan timeout)
	{
		long timeoutInMs;
		try
		{
			// The cast truncates fractional milliseconds, e.g. 1.9 ms becomes 1. The accepted
			// range is 0 to Integer.MAX_VALUE ms.
			if ((timeoutInMs = (long) timeout.getTotalMilliseconds()) < 0 || timeoutInMs > Integer.MAX_VALUE)
				throw new ArgumentOutOfRangeException("timeout", "timeout out of range");

			stateFlags |= ThreadState.WaitSleepJoin;
			nativeThread.join(timeoutInMs == 0 ? 1 : timeoutInMs);
			stateFlags &= ~ThreadState.WaitSleepJoin;
		}
		catch (InterruptedException ie)
		{
			throw new ThreadInterruptedException();
		}

		return (!nativeThread.isAlive()) ? true : false;
	}

	/// 
	/// <summary>
	///     Resumes a thread that has been suspended.
	/// </summary>
	/// <exception cref="System.Threading.ThreadStateException">
	///     The thread has not been started, is dead, or is not suspended.
	/// </exception>
	/// 
	@Deprecated
	public void resume()
	{
		try
		{
			// Requires a live thread with the Suspended bit set.
			if (!nativeThread.isAlive() || (stateFlags & ThreadState.Suspended) != ThreadState.Suspended)
				throw new ThreadStateException("The thread has not been started, is dead, or is not in the suspended state.");
			nativeThread.resume();
			// The XOR clears Suspended only because the check above guarantees the bit was set.
			if (nativeThread.isAlive())
				stateFlags ^= ThreadState.Suspended;
		}
		catch (SecurityException se)
		{
			throw new com.aspose.ms.System.SecurityException(se.getMessage());
		}
	}

	/// 
	/// <summary>
	///     Causes the thread upon which it is called to sleep for the specified number of milliseconds.
	/// </summary>
	/// <param name="millisecondsTimeout">
	///     The number of milliseconds for which the thread is
	///     blocked.  Specify Timeout.Infinite (-1) to block the thread indefinitely.
	/// </param>
	/// <exception cref="System.ArgumentOutOfRangeException">
	///     The millisecondsTimeout is less than -1.
	/// </exception>
	/// <exception cref="System.Threading.ThreadInterruptedException">The thread is blocked.</exception>
	/// 
	public static void sleep(int millisecondsTimeout)
	{
		// -1 sleeps for Long.MAX_VALUE ms, which in practice is forever. The flags change on the
		// caller's wrapper, not on any particular instance.
		if (millisecondsTimeout < -1)
			throw new ArgumentOutOfRangeException("timeout");
		try
		{
			getCurrentThread().stateFlags |= ThreadState.WaitSleepJoin;
			if (millisecondsTimeout == -1)
				java.lang.Thread.sleep(java.lang.Long.MAX_VALUE);
			else
				java.lang.Thread.sleep(millisecondsTimeout);
			// The XOR clears the bit set above. An interrupted sleep skips this line and leaves
			// WaitSleepJoin set.
			getCurrentThread().stateFlags ^= ThreadState.WaitSleepJoin;
		}
		catch (SecurityException se)
		{
			throw new com.aspose.ms.System.SecurityException(se.getMessage());
		}
		catch (InterruptedException e)
		{
			throw new ThreadInterruptedException(e.getMessage());
		}
	}

	/// 
	/// <summary>
	///     Causes the thread upon which it is called to sleep for the specified TimeSpan.
	/// </summary>
	/// <param name="timeout">
	///     A TimeSpan specifying the amount of time for which the thread is blocked.
	/// </param>
	/// <exception cref="System.ArgumentOutOfRangeException">
	///     The timeout is negative or larger than int.MaxValue milliseconds.
	/// </exception>
	/// <exception cref="System.Threading.ThreadInterruptedException">The thread is blocked.</exception>
	/// 
	public static void sleep(TimeSpan timeout)
	{
		long timeoutInMs;
		try
		{
			// Truncated to whole milliseconds and limited to 0 through Integer.MAX_VALUE.
			if ((timeoutInMs = (long) timeout.getTotalMilliseconds()) < 0 || timeoutInMs > Integer.MAX_VALUE)
				throw new ArgumentOutOfRangeException("timeout", "timeout out of range");
			getCurrentThread().stateFlags |= ThreadState.WaitSleepJoin;
			java.lang.Thread.sleep(timeoutInMs);
			getCurrentThread().stateFlags ^= ThreadState.WaitSleepJoin;
		}
		catch (SecurityException se)
		{
			throw new com.aspose.ms.System.SecurityException(se.getMessage());
		}
		catch (InterruptedException e)
		{
			throw new ThreadInterruptedException(e.getMessage());
		}
	}

	/// 
	/// <summary>
	///     Starts the thread.
	/// </summary>
	/// <exception cref="System.Threading.ThreadStateException">The thread has already been started or was aborted.</exception>
	/// 
	public void start()
	{
		try
		{
			// An aborted thread is refused. Restarting a finished thread makes Java throw
			// IllegalThreadStateException, which is rethrown as ThreadStateException.
			if (aborted)
				throw new ThreadStateException("Thread was aborted");
			if (nativeThread.isAlive())
				throw new ThreadStateException();
			nativeThread.checkAccess();
			nativeThread.start();
			// Resets the flags to Running (0), dropping Unstarted; Background is kept for a daemon thread.
			stateFlags = nativeThread.isDaemon() ? ThreadState.Background : 0;
		}
		catch (IllegalThreadStateException e)
		{
			throw new ThreadStateException(e.getMessage());
		}
	}

	/// 
	/// <summary>
	///     Starts the thread.
	/// </summary>
	/// <param name="parameter">
	///     An object containing data to be used by the method the thread executes.
	/// </param>
	/// <exception cref="System.Threading.ThreadStateException">The thread has already been started.</exception>
	/// 
	public void start(Object parameter)
	{
		// The parameter is stored before the checks, so it is stored even when the start is
		// refused.
		if (startTarget != null && startTarget instanceof ParameterizedThreadStart)
			((ParameterizedThreadStart) startTarget).setState(parameter);
		try
		{
			// Unlike start(), an aborted thread makes this return silently.
			if (aborted)
				return;
			if (nativeThread.isAlive())
				throw new ThreadStateException();
			nativeThread.checkAccess();
			nativeThread.start();
			stateFlags = nativeThread.isDaemon() ? ThreadState.Background : 0;
		}
		catch (IllegalThreadStateException e)
		{
			throw new ThreadStateException(e.getMessage());
		}
	}


	/// 
	/// <summary>
	///     Suspends the thread.
	/// </summary>
	/// 
	@Deprecated
	public void suspend()
	{
		try
		{
			// The flags are replaced wholesale, not combined.
			stateFlags = ThreadState.SuspendRequested;
			nativeThread.suspend();
			stateFlags = ThreadState.Suspended;
		}
		catch (SecurityException se)
		{
			throw new com.aspose.ms.System.SecurityException(se.getMessage());
		}
	}


	/// //////////////////////////////////////////////////////////////////////
	/// Instance Properties
	/// //////////////////////////////////////////////////////////////////////

	/// 
	/// <summary>
	///     Gets or sets a value containing the culture to use for this property for the current thread.
	/// </summary>
	/// 
	public void setCurrentCulture(CultureInfo value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// Locale.setDefault changes the JVM-wide default, so every thread sees the new culture,
		// not just this one.
		if (!value.isNeutralCulture())
		{
			currentCulture = value;
			Locale.setDefault(currentCulture.toJava());
		}
		else
			throw new NotSupportedException("Neutral cultures cannot be used in formatting and parsing and therefore cannot be set as the thread's current culture");
	}

	public CultureInfo getCurrentCulture()
	{
		// The culture is re-derived whenever the default Locale has changed elsewhere, so a cached
		// value never outlives such a change.
		if (null == currentCulture || !ObjectExtensions.equals(currentCulture.toJava(), Locale.getDefault()))
			currentCulture = CultureInfo.fromJava(Locale.getDefault());
		return currentCulture;
	}


	/// 
	/// <summary>
	///     Gets or sets a value containing the culture to use for this property for the current thread.
	/// </summary>
	/// 
	public void setCurrentUICulture(CultureInfo value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		currentUICulture = value;
	}

	public CultureInfo getCurrentUICulture()
	{
		// Falls back to the current culture once and caches it; later culture changes do not reach
		// this value.
		if (null == currentUICulture)
		{
			currentUICulture = CultureInfo.getCurrentCulture();
		}
		return currentUICulture;
	}


	/// 
	/// <summary>
	///     Gets the execution context for the thread.
	/// </summary>
	/// 
	@ReliabilityContractAttribute(consistencyGuarantee = 3, cer = 1)
	public ExecutionContext get_ExecutionContext()
	{
		ExecutionContext ec;
		// The context is kept per Java thread, not per instance. Calling this on another thread's
		// wrapper returns the caller's context.
		if ((ec = executionContextHolder.get()) == null)
		{
			ec = new ExecutionContext();
			executionContextHolder.set(ec);
		}

		return ec;
	}


	/// 
	/// <summary>
	///     Gets a snapshot of the current compressed stack.
	/// </summary>
	/// 
	@Deprecated
	public CompressedStack getCompressedStack()
	{
		CompressedStack cs = get_ExecutionContext().getSecurityContext().getCompressedStack();
		// Returns null both when there is no stack and when it is empty.
		if (cs != null && !cs.isEmpty())
		{
			return cs.createCopy();
		}
		else
		{
			return null;
		}
	}


	/// 
	/// <summary>
	///     Sets the compressed stack on a thread.
	/// </summary>
	/// 
	@Deprecated
	public void setCompressedStack(CompressedStack value)
	{
		get_ExecutionContext().getSecurityContext().setCompressedStack(value);
	}


	/// 
	/// <summary>
	/// Not Supported.
	/// </summary>
	/// <returns>
	/// Returns a value that represents the apartment of the thread.
	/// </returns>
	/// 
	@Deprecated
	public int get_ApartmentState()
	{
		// The value is only stored here and has no effect on the native thread.
		return apartmentState;
	}

	/// 
	/// <summary>
	///     Not Supported
	/// </summary>
	/// 
	@Deprecated
	public void set_ApartmentState(int value)
	{
		// only the apartment state values 0 to 2 are accepted
		if (value < 0 || value > 2)
			throw new ArgumentException("value");
		apartmentState = value;
	}

	/// 
	/// <summary>
	///     Gets a value that indicates the execution status of this instance.
	/// </summary>
	/// 
	public boolean get_IsAlive()
	{
		// A live thread with its interrupt status set is reported as not alive.
		if (!nativeThread.isAlive() || nativeThread.isInterrupted())
			return false;
		else
			return true;
	}

	/// 
	/// <summary>
	///     Gets or sets a value that indicates whether or not the thread is a background thread.
	/// </summary>
	/// <exception cref="System.Threading.ThreadStateException">The thread has terminated.</exception>
	/// 
	public boolean get_IsBackground()
	{
		// Throws once the reported state includes Stopped.
		if ((get_ThreadState() & ThreadState.Stopped) != ThreadState.Stopped)
			return nativeThread.isDaemon();
		else
			throw new ThreadStateException();
	}

	/// 
	/// <summary>
	///     Gets or sets a value that indicates whether or not the thread is a background thread.
	/// </summary>
	/// <exception cref="System.Threading.ThreadStateException">The thread is already running.</exception>
	/// 
	public void set_IsBackground(boolean value)
	{
		try
		{
			// setDaemon runs first, so on an already-started thread the flags are left untouched
			// before the exception is rethrown.
			nativeThread.setDaemon(value);
			if (value)
			{
				stateFlags |= ThreadState.Background;
			}
			else if ((stateFlags & ThreadState.Background) == ThreadState.Background)
			{
				stateFlags ^= ThreadState.Background;
			}
		}
		catch (SecurityException se)
		{
			throw new com.aspose.ms.System.SecurityException(se.getMessage());
		}
		catch (IllegalThreadStateException e)
		{
			throw new ThreadStateException(e.getMessage());
		}
	}

	/// 
	/// <summary>
	///     Gets a value indicating whether or not a thread belongs to the managed thread pool.
	/// </summary>
	/// 
	public boolean get_IsThreadPoolThread()
	{
		return false;
	}

	/// 
	/// <summary>
	///     Gets a unique identifier for the current managed thread.
	/// </summary>
	/// 
	public long get_ManagedThreadId()
	{
		// This is the Java thread id.
		return nativeThread.getId();
	}

	/// 
	/// <summary>
	///     Gets or sets the name of the thread.
	/// </summary>
	/// <exception cref="System.InvalidOperationException">
	///     The name can be set only once.
	/// </exception>
	/// 
	public String get_Name()
	{
		return name;
	}

	public void set_Name(String value)
	{
		// The name can be set once only; setting it to null still uses up that one change. A null
		// value leaves the native name as it was.
		if (nameSet)
			throw new InvalidOperationException("This property has already been set and cannot be modified.");
		if (value != null)
			nativeThread.setName(value);
		name = value;
		nameSet = true;
	}

	/// 
	/// <summary>
	///     Gets or sets a value indicating the scheduling priority of a thread.
	/// </summary>
	///
	public int get_Priority()
	{
		// Java priorities 1 to 10 map as follows: 1–2 Lowest, 3–4 BelowNormal, 5–6 Normal, 7–8
		// AboveNormal, 9–10 Highest.
		switch (nativeThread.getPriority())
		{
			case java.lang.Thread.MIN_PRIORITY:
			case java.lang.Thread.MIN_PRIORITY + 1:
				return ThreadPriority.Lowest;
			case java.lang.Thread.MAX_PRIORITY - 1:
			case java.lang.Thread.MAX_PRIORITY:
				return ThreadPriority.Highest;
			case java.lang.Thread.MAX_PRIORITY - 2:
			case java.lang.Thread.MAX_PRIORITY - 3:
				return ThreadPriority.AboveNormal;
			case java.lang.Thread.MIN_PRIORITY + 2:
			case java.lang.Thread.MIN_PRIORITY + 3:
				return ThreadPriority.BelowNormal;
			default:
				return ThreadPriority.Normal;
		}
	}

	/// 
	/// <summary>
	///     Gets or sets a value indicating the scheduling priority of a thread.
	/// </summary>
	/// <exception cref="System.ArgumentException">
	///     The value specified for a set operation is not a valid ThreadPriority value.
	/// </exception>
	///
	public void set_Priority(int value)
	{
		if (value < ThreadPriority.Lowest || value > ThreadPriority.Highest)
			throw new ArgumentException("value");

		// Maps 0..4 to Java priorities 2, 4, 6, 8 and 10. For example, Normal (2) becomes 6, which
		// get_Priority reads back as Normal.
		nativeThread.setPriority((value << 1) + 2);
	}

	/// 
	/// <summary>
	///     Gets a value containing the states of the current thread.
	/// </summary>
	/// 
	public int get_ThreadState()
	{
		// For a dead thread, interrupted or started means Stopped. A thread that never started
		// still carries Unstarted and falls through to stateFlags.
		if (!nativeThread.isAlive())
			if (nativeThread.isInterrupted())
				return ThreadState.Stopped;
			else if ((stateFlags & ThreadState.Unstarted) != ThreadState.Unstarted)
				return ThreadState.Stopped;
		return stateFlags;
	}

	/* COM related stuff */
	@Override
	public void getTypeInfoCount(long[] pcTinfo)
	{
	}

	/**
	 * These COM dispatch members do nothing and leave their out parameters unwritten.
	 */
	@Override
	public void getTypeInfo(long iTInfo, long lcid, IntPtr ppTInfo)
	{
	}

	@Override
	public void getIDsOfNames(@InAttribute Guid[] riid, IntPtr rgszNames, long cNames, long lcid, IntPtr rgDispId)
	{
	}

	@Override
	public void invoke(long dispIdMember, @InAttribute Guid[] riid, long lcid, short wFlags, IntPtr pDispParams,
					   IntPtr pVarResult, IntPtr pExcepInfo, IntPtr puArgErr)
	{
	}

	/* Local fields */
	private java.lang.Thread nativeThread;
	private CultureInfo currentCulture;
	private CultureInfo currentUICulture;
	private int apartmentState = 2;
	private boolean nameSet = false;
	private String name;
	/**
	 * Starts as Unstarted; start() resets it to 0, or to Background for a daemon thread.
	 */
	private int stateFlags = ThreadState.Unstarted;
	private static final Object nameLock = new Object();
	/**
	 * Set by abort on a thread that is not alive. It makes start() throw and start(Object) return.
	 */
	private boolean aborted = false;

	/* Private (static) fields */
	private static int threadCount = 0;
	/**
	 * Static ThreadLocal, giving one wrapper per Java thread across all instances.
	 */
	@ThreadStaticAttribute private static volatile ThreadLocal<Thread> currentThreadHolder = new ThreadLocal<Thread>();
	@ThreadStaticAttribute private static volatile ThreadLocal<ExecutionContext> executionContextHolder = new ThreadLocal<ExecutionContext>();
	private Object abortReason;
	private Object startTarget;
}
