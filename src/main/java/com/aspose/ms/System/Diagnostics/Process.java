/*
 * Adapts java.lang.Process to a .NET-style process API. Start_common checks a ProcessStartInfo,
 * resolves the command and working directory, splits the arguments with parseArguments, launches a
 * ProcessBuilder and keeps the child in javaInternalProcess, with StreamReader and StreamWriter
 * wrappers over its pipes. A non-null javaInternalProcess is what marks an instance as started,
 * and exit codes, exit checks, waiting and kill all go through it; many native-style queries throw
 * InvalidOperationException or return fixed values. Enabling raised events registers a thread-pool
 * wait whose callback reaches onExited, and dispose closes the child's three pipes once without
 * stopping the child.
 */
package com.aspose.ms.System.Diagnostics;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Collections.Specialized.StringDictionary;
import com.aspose.ms.System.ComponentModel.ISynchronizeInvoke;
import com.aspose.ms.System.ComponentModel.Win32Exception;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Environment;
import com.aspose.ms.System.EventArgs;
import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Directory;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.StreamReader;
import com.aspose.ms.System.IO.StreamWriter;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Runtime.InteropServices.InAttribute;
import com.aspose.ms.System.Runtime.InteropServices.OutAttribute;
import com.aspose.ms.System.Security.SecureString;
import com.aspose.ms.System.SystemException;
import com.aspose.ms.System.Threading.ThreadPool;
import com.aspose.ms.System.Threading.WaitHandle;
import com.aspose.ms.System.Threading.WaitOrTimerCallback;
import com.aspose.ms.System.TimeSpan;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;

public class Process implements IDisposable
{
	/**
	 * Starts at -1, is replaced by the private constructor for looked-up processes and is reset to
	 * IntPtr.Zero when start() relaunches; whether a process counts as started never depends on
	 * it.
	 */
	private IntPtr process_handle = new IntPtr(-1L);
	/**
	 * Zero means no ID is known, and getId throws in that case; within this class only the private
	 * constructor assigns it.
	 */
	private int pid = 0;
	private boolean enableRaisingEvents = false;
	/**
	 * True while a wait registered by startExitCallbackIfNeeded is pending, so a repeated enable
	 * does not register a second wait; CBOnExit clears it.
	 */
	private boolean already_waiting = false;
	/**
	 * When set, onExited hands the exited handler to its beginInvoke instead of calling it on the
	 * pool thread.
	 */
	private ISynchronizeInvoke synchronizingObject = null;
	private EventHandler exited_event = null;

	private IntPtr stdout_rd = IntPtr.Zero;
	private IntPtr stderr_rd = IntPtr.Zero;
	private String process_name = null;
	/**
	 * Bit flags from AsyncModes; forValue(0) yields NoneYet, the constant with no bits set.
	 */
	private AsyncModes async_mode = AsyncModes.forValue(0);
	private boolean output_canceled;
	private boolean error_canceled;
	private boolean disposed = false;

	/**
	 * Set by Start_common and cleared through process_free_internal when start() relaunches;
	 * checkProcessExists, dispose and kill all test it for null to decide whether a child exists.
	 */
	java.lang.Process javaInternalProcess = null;

	/**
	 * Used by the static lookups; javaInternalProcess stays null here, so exit queries, waits and
	 * kill treat such an instance as never started.
	 */
	private Process(IntPtr handle, int id)
	{
		process_handle = handle;
		this.pid = id;
	}

	public Process()
	{
	}

	private boolean isValidProcessHandle()
	{
		return javaInternalProcess != null;
	}

	private void checkProcessExists()
	{
		if (!isValidProcessHandle())
		{
			throw new InvalidOperationException("Process has not been started.");
		}
	}

	private void startExitCallbackIfNeeded()
	{
		// Registers a one-shot wait on the process handle that raises the exited event.
		boolean start = (!already_waiting && enableRaisingEvents && exited_event != null);

		// A wait is registered only if none is pending, events are enabled, a handler exists and a
		// child has been started; otherwise the call does nothing and a later enable can try
		// again.
		if (start && isValidProcessHandle())
		{
			WaitOrTimerCallback cb = new WaitOrTimerCallback()
			{
				public void invoke(Object o, boolean b)
				{
					Process.CBOnExit(o, b);
				}
			};

			ProcessWaitHandle h = new ProcessWaitHandle(process_handle);

			// Passing this as the state object lets the static CBOnExit cast it back to the owning
			// instance.
			ThreadPool.registerWaitForSingleObject(h, cb, this, -1, true);

			already_waiting = true;
		}
	}

	public int getBasePriority()
	{
		//TODO: implement correctly 
		return 0;
	}

	public boolean getEnableRaisingEvents()
	{
		return enableRaisingEvents;
	}

	/**
	 * Only a change from false to true tries to register the wait; setting false leaves any
	 * registered wait in place, and setting true again while already true does nothing.
	 */
	public void setEnableRaisingEvents(boolean value)
	{
		boolean prev = enableRaisingEvents;
		enableRaisingEvents = value;
		if (enableRaisingEvents && !prev)
			startExitCallbackIfNeeded();
	}

	/**
	 * exitValue throws IllegalThreadStateException while the child runs, so that case becomes the
	 * sentinel 259, which getExitCode and getHasExited both compare against; throws when no child
	 * was started.
	 */
	private int getExitCodeImpl(IntPtr handle)
	{
		checkProcessExists();
		int code;
		try
		{
			code = javaInternalProcess.exitValue();
		} catch (IllegalThreadStateException e)
		{
			code = 259 /* Process is still running */;
		}
		return code;
	}

	/**
	 * Example: a child that exited with 3 gives 3, while a running child yields 259 and raises
	 * InvalidOperationException here instead.
	 */
	public int getExitCode()
	{
		int code = getExitCodeImpl(process_handle);
		if (code == 259)
		{
			throw new InvalidOperationException("The process must exit before getting the requested information.");
		}

		return code;
	}

	private long exitTime_internal(IntPtr handle)
	{
		throw new InvalidOperationException();
	}

	/**
	 * The preconditions are checked in order: a never-started instance throws from
	 * checkProcessExists, a running one throws the exit message.
	 */
	public DateTime getExitTime()
	{
		checkProcessExists();
		if (!getHasExited())
		{
			throw new InvalidOperationException("The process must exit before getting the requested information.");
		}

		long fileTime = exitTime_internal(process_handle);

		return DateTime.fromFileTime(fileTime);
	}

	public IntPtr getHandle()
	{
		return process_handle;
	}

	public int getHandleCount()
	{
		//TODO: implement correctly
		return 0;
	}

	/**
	 * The result is the sentinel test on getExitCodeImpl: any code other than 259 counts as
	 * exited, and a never-started instance throws rather than returning false.
	 */
	public boolean getHasExited()
	{
		checkProcessExists();

		int exitcode = 0;
		try
		{
			exitcode = getExitCodeImpl(process_handle);

			return exitcode != 259 /* Process is still running */;
		} catch (IllegalThreadStateException ignored)
		{
			return false;
		}
	}

	/**
	 * Throws while pid is 0 rather than returning a placeholder ID.
	 */
	public int getId()
	{
		if (pid == 0)
		{
			throw new InvalidOperationException("Process ID has not been set.");
		}
		return pid;
	}

	public String getMachineName()
	{
		return Environment.get_MachineName();
	}


	/**
	 * Takes index 0 of getModules, so it shares that method's caching and its failures.
	 */
	public ProcessModule getMainModule()
	{
		return getModules().getItem(0);
	}

	public IntPtr getMainWindowHandle()
	{
		//TODO: implement correctly
		return IntPtr.Zero;
	}

	public String getMainWindowTitle()
	{
		throw new InvalidOperationException("Platform depended operation. Use native API.");
	}

	boolean getWorkingSet_internal(IntPtr handle, RefObject<Integer> min, RefObject<Integer> max)
	{
		throw new InvalidOperationException("Platform depended operation. Use native API.");
	}

	boolean setWorkingSet_internal(IntPtr handle, int min, int max, boolean use_min)
	{
		throw new InvalidOperationException("Platform depended operation. Use native API.");
	}

	/**
	 * The working-set limits come back through two RefObject holders; a false result from the
	 * internal call becomes a Win32Exception, and only the maximum is returned, wrapped as an
	 * IntPtr.
	 */
	public IntPtr getMaxWorkingSet() throws Win32Exception
	{
		if (getHasExited())
		{
			throw new InvalidOperationException("The process has exited");
		}

		int min = 0;
		int max = 0;
		// The callee writes argvalue and the caller copies it back into the locals afterwards.
		RefObject<Integer> minRef = new RefObject<>(min);
		RefObject<Integer> maxRef = new RefObject<>(max);
		boolean ok = getWorkingSet_internal(process_handle, minRef, maxRef);
		min = minRef.argvalue;
		max = maxRef.argvalue;

		if (!ok)
		{
			throw new Win32Exception();
		}

		return new IntPtr(max);
	}

	/**
	 * The exited check runs first, so an exited process gets the exited message and a running one
	 * the native-API message; the two minimum accessors below follow the same order.
	 */
	public void setMaxWorkingSet(IntPtr value)
	{
		if (getHasExited())
		{
			throw new InvalidOperationException("The process has exited");
		}

		throw new InvalidOperationException("Use native API");
	}

	public IntPtr getMinWorkingSet()
	{
		if (getHasExited())
		{
			throw new InvalidOperationException("The process has exited");
		}

		throw new InvalidOperationException("Use native API");
	}

	public void setMinWorkingSet(IntPtr value)
	{
		if (getHasExited())
		{
			throw new InvalidOperationException("The process has exited");
		}

		throw new InvalidOperationException("Use native API");
	}

	private ProcessModule[] getModules_internal(IntPtr handle)
	{
		throw new InvalidOperationException("Native operation.");
	}

	private ProcessModuleCollection module_collection;

	/**
	 * Built on the first call and cached in module_collection, so later calls return the same
	 * collection; a first call that throws leaves the cache null.
	 */
	public ProcessModuleCollection getModules()
	{
		if (module_collection == null)
		{
			ProcessModule[] modules = getModules_internal(process_handle);
			module_collection = new ProcessModuleCollection(modules);
		}
		return module_collection;
	}

	/**
	 * Callers select the value by data_type: 4 for working set, 5 for peak working set, 6 for
	 * private memory, 7 for virtual memory and 8 for peak virtual memory, each with an error
	 * holder.
	 */
	private static long getProcessData_Internal(int pid, int data_type, RefObject<Integer> error)
	{
		throw new InvalidOperationException("Use native API. E.g. GetProcessData() WinApi.");
	}

	@Deprecated
	public int getNonpagedSystemMemorySize()
	{
		throw new InvalidOperationException("Use native API");
	}

	@Deprecated
	public int getPagedMemorySize()
	{
		throw new InvalidOperationException("Use native API");
	}

	@Deprecated
	public int getPagedSystemMemorySize()
	{
		throw new InvalidOperationException("Use native API");
	}

	@Deprecated
	public int getPeakPagedMemorySize()
	{
		throw new InvalidOperationException("Use native API");
	}

	@Deprecated
	public int getPeakVirtualMemorySize()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		// The long result is narrowed to int, so values above Integer.MAX_VALUE wrap;
		// getPeakVirtualMemorySize64 returns the same code's value whole.
		int result = (int) getProcessData_Internal(pid, 8, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	@Deprecated
	public int getPeakWorkingSet()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		int result = (int) getProcessData_Internal(pid, 5, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	public long getNonpagedSystemMemorySize64()
	{
		throw new InvalidOperationException("Use Native API.");
	}

	public long getPagedMemorySize64()
	{
		throw new InvalidOperationException("Use Native API.");
	}

	public long getPagedSystemMemorySize64()
	{
		throw new InvalidOperationException("Use Native API.");
	}

	public long getPeakPagedMemorySize64()
	{
		throw new InvalidOperationException("Use Native API.");
	}

	public long getPeakVirtualMemorySize64()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		long result = getProcessData_Internal(pid, 8, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	public long getPeakWorkingSet64()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		long result = getProcessData_Internal(pid, 5, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	public boolean getPriorityBoostEnabled()
	{
		throw new InvalidOperationException();
	}

	public void setPriorityBoostEnabled(boolean value)
	{
		throw new InvalidOperationException();
	}

	public ProcessPriorityClass getPriorityClass()
	{
		throw new InvalidOperationException("Use native API");
	}

	public void setPriorityClass(ProcessPriorityClass value)
	{
		throw new InvalidOperationException("Use native API");
	}

	/**
	 * The message calls getId, which itself throws when pid is 0, so an exited process with no ID
	 * surfaces that exception instead.
	 */
	private void checkExited()
	{
		if (getHasExited())
		{
			throw new InvalidOperationException(String.format("Cannot process request because the process (%1$s) has exited.", getId()));
		}
	}

	int getPriorityClass_internal(IntPtr handle, RefObject<Integer> error)
	{
		throw new InvalidOperationException("Platform depended operation. Use native API.");
	}

	boolean setPriorityClass_internal(IntPtr handle, int priority, RefObject<Integer> error)
	{
		throw new InvalidOperationException("Platform depended operation. Use native API.");
	}

	@Deprecated
	public int getPrivateMemorySize()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		int result = (int) getProcessData_Internal(pid, 6, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	public int getSessionId()
	{
		throw new NotImplementedException();
	}

	public TimeSpan getPrivilegedProcessorTime()
	{
		throw new InvalidOperationException("Platform depended operation. Use native API, e.g. WINAPI long Times(IntPtr handle, int type).");
	}

	/**
	 * The name is derived once from the start info's file name and cached in process_name;
	 * example: C:\tools\run.exe loses .exe to give C:\tools\run, then everything up to the last
	 * separator to give run.
	 */
	public String getProcessName()
	{
		if (process_name == null)
		{
			checkProcessExists();

			ProcessStartInfo psi = getStartInfo();
			process_name = psi.getFileName();
			if (process_name == null)
			{
				throw new InvalidOperationException("Process has exited, so the requested information is not available.");
			}

			// The suffix test is case-sensitive and the fixed 4 matches the length of each listed
			// extension, so RUN.EXE keeps its extension.
			if (process_name.endsWith(".exe") || process_name.endsWith(".bat") || process_name.endsWith(".com"))
			{
				process_name = process_name.substring(0, process_name.length() - 4);
			}

			// Taking the larger of the two indices handles paths that mix slash and backslash; -1
			// means there is no directory part.
			int ix = Math.max(process_name.lastIndexOf('\\'), process_name.lastIndexOf('/'));
			if (ix != -1)
			{
				process_name = process_name.substring(ix + 1);
			}
		}

		return process_name;
	}

	public IntPtr getProcessorAffinity()
	{
		// Simplified cross-platform implementation:
		return new IntPtr(0L);
	}

	public void setProcessorAffinity(IntPtr value)
	{
	}

	public boolean getResponding()
	{
		//TODO: implement correctly
		return false;
	}

	private StreamReader error_stream = null;

	/**
	 * error_stream is non-null only when standard error was redirected at start.
	 */
	public StreamReader getStandardError()
	{
		if (error_stream == null)
		{
			throw new InvalidOperationException("Standard error has not been redirected");
		}
		// A stream flagged for asynchronous error reading cannot also be read here; otherwise the
		// SyncError bit is recorded in async_mode before the reader is returned.
		if ((async_mode.getValue() & AsyncModes.AsyncError.getValue()) != 0)
		{
			throw new InvalidOperationException("Cannot mix asynchronous and synchonous reads.");
		}

		async_mode.intValue = async_mode.intValue | AsyncModes.SyncError.getValue();
		return error_stream;
	}

	private StreamWriter input_stream = null;

	/**
	 * Null only before a successful start, because Start_common wraps the input pipe whatever the
	 * redirect flag says.
	 */
	public StreamWriter getStandardInput()
	{
		if (input_stream == null)
		{
			throw new InvalidOperationException("Standard input has not been redirected");
		}
		return input_stream;
	}

	private StreamReader output_stream = null;

	/**
	 * Same rules as getStandardError, using the output bits of async_mode.
	 */
	public StreamReader getStandardOutput()
	{
		if (output_stream == null)
		{
			throw new InvalidOperationException("Standard output has not been redirected");
		}

		if ((async_mode.getValue() & AsyncModes.AsyncOutput.getValue()) != 0)
		{
			throw new InvalidOperationException("Cannot mix asynchronous and synchonous reads.");
		}

		async_mode.intValue = async_mode.intValue | AsyncModes.SyncOutput.intValue;
		return output_stream;
	}

	private ProcessStartInfo start_info = null;

	/**
	 * Creates an empty ProcessStartInfo on first access, so callers can fill it in before calling
	 * start().
	 */
	public ProcessStartInfo getStartInfo()
	{
		if (start_info == null)
			start_info = new ProcessStartInfo();

		return start_info;
	}

	public void setStartInfo(ProcessStartInfo value)
	{
		// Null is rejected so getStartInfo never has to recreate a lost instance.
		if (value == null)
			throw new ArgumentNullException("value");

		start_info = value;
	}

	private static native long startTime_internal(IntPtr handle);

	public DateTime getStartTime()
	{
		throw new InvalidOperationException("Use native API");
	}

	public ISynchronizeInvoke getSynchronizingObject()
	{
		return synchronizingObject;
	}

	public void setSynchronizingObject(ISynchronizeInvoke value)
	{
		synchronizingObject = value;
	}

	public ProcessThreadCollection getThreads()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		// The thread count comes from getProcessData_internal with data type 0, and the array is
		// sized by it.
		int thCount = getProcessData_internal(pid, 0, errorRef);
		ProcessThread[] threads = new ProcessThread[thCount];
		return new ProcessThreadCollection(threads);
	}

	/**
	 * Distinct from the static getProcessData_Internal by its int result; getThreads is its
	 * caller.
	 */
	private int getProcessData_internal(int pid, int dataType, RefObject<Integer> error)
	{
		throw new InvalidOperationException("Native operation");
	}

	public TimeSpan getTotalProcessorTime()
	{
		// Type 2 selects total processor time and type 0, in getUserProcessorTime, user time; the
		// long is passed straight to TimeSpan.
		return new TimeSpan(times_internal(process_handle, 2));
	}

	private long times_internal(IntPtr process_handle, int i)
	{
		throw new InvalidOperationException("Native operation");
	}

	public TimeSpan getUserProcessorTime()
	{
		return new TimeSpan(times_internal(process_handle, 0));
	}

	@Deprecated
	public int getVirtualMemorySize()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		int result = (int) getProcessData_Internal(pid, 7, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	@Deprecated
	public int getWorkingSet()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		int result = (int) getProcessData_Internal(pid, 4, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	public long getPrivateMemorySize64()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		long result = getProcessData_Internal(pid, 6, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	public long getVirtualMemorySize64()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		long result = getProcessData_Internal(pid, 7, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	public long getWorkingSet64()
	{
		int error = 0;
		RefObject<Integer> errorRef = new RefObject<>(error);
		long result = getProcessData_Internal(pid, 4, errorRef);
		error = errorRef.argvalue;
		return result;
	}

	public void close()
	{
		// Same as dispose; the child itself keeps running.
		dispose();
	}

	@Override
	public void dispose()
	{
		// Does nothing for an instance that was never started or whose pipes are already closed.
		if (javaInternalProcess == null || disposed)
			return;
		// Set before closing, so a failure partway through is not retried by a later dispose or by
		// finalize.
		disposed = true;

		try
		{
			// getErrorStream and getInputStream are the child's error and output, getOutputStream
			// its input; an exception on one close is printed and skips the closes after it.
			if (javaInternalProcess.getErrorStream() != null)
				javaInternalProcess.getErrorStream().close();
			if (javaInternalProcess.getInputStream() != null)
				javaInternalProcess.getInputStream().close();
			if (javaInternalProcess.getOutputStream() != null)
				javaInternalProcess.getOutputStream().close();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	protected void finalize() throws Throwable
	{
		// Lets pipes of an unreachable Process be closed when it is collected; dispose's guards
		// keep this from repeating an explicit dispose.
		dispose();
		super.finalize();
	}

	private static void CBOnExit(Object state, boolean unused)
	{
		// Clears the flag before raising the event so a later enable can register a fresh wait.
		Process p = (Process) state;

		p.already_waiting = false;
		p.onExited();
	}

	protected void onExited()
	{
		if (exited_event == null)
			return;

		// With no synchronizing object the handler runs on the pool thread and its exceptions are
		// discarded; otherwise it is queued through beginInvoke and this method returns without
		// waiting for it.
		if (synchronizingObject == null)
		{
			try
			{
				exited_event.invoke(this, EventArgs.Empty);
			} catch (Exception ex)
			{
				/* swallow exceptions on threadpool threads */
			}
			return;
		}

		Object[] args = new Object[]{this, EventArgs.Empty};
		synchronizingObject.beginInvoke(exited_event, args);
	}

	private static boolean getIsWindows()
	{
		// Platform codes 0 through 3 are the Windows family; every other code yields false.
		int platform = Environment.get_OSVersion().get_Platform();

		if (platform == 0 /* PlatformID.Win32S */ || platform == 1 /* PlatformID.Win32Windows */ || platform == 2 /* PlatformID.Win32NT */ || platform == 3 /* PlatformID.WinCE */)
		{
			return true;
		} else
		{
			return false;
		}
	}

	public static void enterDebugMode()
	{
		throw new InvalidOperationException();
	}

	public boolean closeMainWindow()
	{
		throw new InvalidOperationException();
	}

	private static IntPtr getProcess_internal(int pid)
	{
		throw new InvalidOperationException("Use native API.");
	}

	private static int getPid_internal()
	{
		throw new InvalidOperationException("Use native API.");
	}

	public static Process getCurrentProcess()
	{
		// Both lookups happen before the IntPtr.Zero check, so a failing native call throws before
		// the SystemException here is reached.
		int pid = getPid_internal();
		IntPtr proc = getProcess_internal(pid);

		if (IntPtr.Zero.equals(proc))
		{
			throw new SystemException("Can't find current process");
		}

		return new Process(proc, pid);
	}

	public static Process getProcessById(int processId)
	{

		// An IntPtr.Zero handle means no such process and becomes IllegalArgumentException.
		IntPtr proc = getProcess_internal(processId);

		if (proc.equals(IntPtr.Zero))
		{
			throw new IllegalArgumentException("Can't find process with ID " + ((Integer) processId).toString());
		}
		return new Process(proc, processId);
	}

	public static Process getProcessById(int processId, String machineName)
	{
		// A null name is rejected first; only names isLocalMachine accepts are served, and any
		// other name throws NotImplementedException.
		if (machineName == null)
		{
			throw new ArgumentNullException("machineName");
		}

		if (!isLocalMachine(machineName))
		{
			throw new NotImplementedException();
		}

		return getProcessById(processId);
	}

	private static int[] getProcesses_internal()
	{
		throw new InvalidOperationException();
	}

	public static Process[] getProcesses()
	{
		// A null ID list gives an empty array, and each ID whose lookup throws SystemException is
		// skipped, so the result can be shorter than the ID list.
		int[] pids = getProcesses_internal();
		if (pids == null)
			return new Process[0];

		ArrayList proclist = new ArrayList(pids.length);
		for (int i = 0; i < pids.length; i++)
		{
			try
			{
				proclist.addItem(getProcessById(pids[i]));
			} catch (SystemException ex)
			{
				/* Ignore processes we can't access */
			}
		}

		return (Process[]) proclist.toArray();
	}

	public static Process[] getProcesses(String machineName)
	{
		if (machineName == null)
			throw new ArgumentNullException("machineName");

		// Unlike getProcessById with a machine name, a remote name here raises
		// InvalidOperationException.
		if (!isLocalMachine(machineName))
		{
			throw new InvalidOperationException("There is no support for retrieving process information from a remote machine");
		}

		return getProcesses();
	}

	public static Process[] getProcessesByName(String processName)
	{
		int[] pids = getProcesses_internal();
		if (pids == null)
			return new Process[0];

		ArrayList proclist = new ArrayList(pids.length);
		for (int i = 0; i < pids.length; i++)
		{
			try
			{
				Process p = getProcessById(pids[i]);
				// Names match case-insensitively, so notepad finds Notepad; a null processName
				// throws NullPointerException, which the SystemException handler does not catch.
				if (processName.compareToIgnoreCase(p.getProcessName()) == 0)
					proclist.addItem(p);
			} catch (SystemException ex)
			{
				/* Ignore processes we can't access */
			}
		}

		return (Process[]) proclist.toArray();
	}

	public static Process[] getProcessesByName(String processName, String machineName)
	{
		throw new InvalidOperationException("Use native API or parse internal utility");
	}

	public void kill()
	{
		// Not started gives SystemException, exited gives InvalidOperationException; only a
		// running child reaches destroy.
		if (!isValidProcessHandle())
			throw new SystemException("No process to kill.");

		if (getHasExited())
			throw new InvalidOperationException("The process already finished.");

		javaInternalProcess.destroy();
	}

	public static void leaveDebugMode()
	{
		throw new InvalidOperationException("Use native API.");
	}

	public void refresh()
	{
		throw new InvalidOperationException();
	}

	private static boolean Start_common(ProcessStartInfo startInfo, Process outProcess)
	{
		// Validation runs before anything is launched, so these failures throw, whereas a launch
		// failure later is reported as false.
		if (startInfo == null)
		{
			throw new ArgumentNullException("startInfo");
		}

		if (startInfo.getFileName() == null || startInfo.getFileName().length() == 0)
		{
			throw new InvalidOperationException("File name has not been set");
		}

		// Each stream encoding may only be set when that stream is redirected.
		if (startInfo.getStandardErrorEncoding() != null && !startInfo.getRedirectStandardError())
		{
			throw new InvalidOperationException("StandardErrorEncoding is only supported when standard error is redirected");
		}

		if (startInfo.getStandardOutputEncoding() != null && !startInfo.getRedirectStandardOutput())
		{
			throw new InvalidOperationException("StandardOutputEncoding is only supported when standard output is redirected");
		}

		if (startInfo.getUseShellExecute())
		{
			if (startInfo.getUserName() != null && startInfo.getUserName().isEmpty())
			{
			}
		}

		File workDir = null;
		// A working directory that is empty or does not exist is ignored, leaving workDir null;
		// ProcessBuilder then starts the child in this JVM's current directory.
		if (startInfo.getWorkingDirectory() != null && startInfo.getWorkingDirectory().length() > 0 && Directory.exists(startInfo.getWorkingDirectory()))
		{
			workDir = new File(startInfo.getWorkingDirectory());
		}


		String cmd = startInfo.getFileName();
		// With shell execute the file is looked up in the working directory; without it, in the
		// current directory, which also becomes the working directory when none was usable. If no
		// file is found, cmd stays as given for the operating system to resolve. Example: fileName
		// tool, current directory /home/u holding tool, no shell execute: cmd becomes /home/u/tool
		// and workDir /home/u.
		if (startInfo.getUseShellExecute())
		{
			if (workDir != null)
			{
				String fullPath = Path.combine(startInfo.getWorkingDirectory(), startInfo.getFileName());
				if (com.aspose.ms.System.IO.File.exists(fullPath))
				{
					cmd = fullPath;
				}
			}
		} else
		{
			String fullPath = Path.combine(Directory.getCurrentDirectory(), startInfo.getFileName());
			if (com.aspose.ms.System.IO.File.exists(fullPath))
			{
				cmd = fullPath;
				if (workDir == null)
				{
					workDir = new File(Directory.getCurrentDirectory());
				}
			}
		}

		String arguments = "";
		// Arguments that are null, empty or only whitespace leave the string empty, so
		// parseArguments returns just the command.
		if (startInfo.getArguments() != null && startInfo.getArguments().trim().length() > 0)
		{
			// The leading space keeps a word from starting at 0, which the splitter reads as no word.
			arguments = " " + startInfo.getArguments();
		}

		String[] envp = null;
		if (startInfo.getHaveEnvVars())
		{
			StringDictionary dic = startInfo.getEnvironmentVariables();
			// The array is sized by the dictionary count and filled in key-iteration order as
			// name=value pairs.
			envp = new String[dic.getCount()];
			int i = 0;
			Iterator iterator = dic.getKeys().iterator();
			while (iterator.hasNext())
			{
				Object o = iterator.next();
				// When custom variables exist, envp becomes the child's entire environment; with
				// envp left null, the child inherits this JVM's environment.
				envp[i++] = o.toString() + "=" + dic.get_Item(o.toString()).toString();
			}
		}

		try
		{
			// The file name is the first token as it stands; only the arguments are split.
			ProcessBuilder builder = new ProcessBuilder(parseArguments(cmd, arguments)).directory(workDir);
			if (envp != null)
			{
				// Each pair is split at its first '=', so a value may contain '='; for example
				// A=b=c sets A to b=c.
				builder.environment().clear();
				for (String variable : envp)
					builder.environment().put(variable.substring(0, variable.indexOf('=')), variable.substring(variable.indexOf('=') + 1));
			}
			// Output and error that are not redirected go where this JVM's own go, so nobody has
			// to drain them for the child to run on.
			if (!startInfo.getRedirectStandardOutput())
				builder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
			if (!startInfo.getRedirectStandardError())
				builder.redirectError(ProcessBuilder.Redirect.INHERIT);
			// start throws IOException when the command cannot be launched, which the handler
			// below turns into false.
			outProcess.javaInternalProcess = builder.start();

			// Only redirected output and error are wrapped; the input pipe is wrapped whatever
			// the flag says.
			outProcess.error_stream = startInfo.getRedirectStandardError() ? new StreamReader(new InputStreamWrapper(outProcess.javaInternalProcess.getErrorStream())) : null;
			outProcess.output_stream = startInfo.getRedirectStandardOutput() ? new StreamReader(new InputStreamWrapper(outProcess.javaInternalProcess.getInputStream())) : null;
			outProcess.input_stream = new StreamWriter(new OutputStreamWrapper(outProcess.javaInternalProcess.getOutputStream()));

			return true;
		} catch (IOException ex)
		{
			// Only IOException is mapped to false; the validation exceptions above propagate to
			// the caller.
			return false;
		}
	}

	/**
	 * Splits on unquoted whitespace after the file name. Single and double quotes stop whitespace
	 * from splitting; double quotes are dropped from the token. Example: a "b c" d gives a, b c, d.
	 */
	private static String[] parseArguments(String file, String cmd)
	{
		List<String> arguments = new List<String>();
		arguments.add(file);

		// A word spans startWordIndex up to, but not including, endWordIndex; both at 0 means no
		// word is open.
		int startWordIndex = 0;
		int endWordIndex = startWordIndex;
		boolean openQuote = false;
		for (int pos = 0; pos < cmd.length(); pos++)
		{
			char ch = cmd.charAt(pos);
			switch (ch)
			{
				case '\'':
				case '\"':
				{
					// An opening quote can start a word; a quote met inside a word just extends
					// it.
					if (!openQuote && startWordIndex == 0)
					{
						startWordIndex = pos;
						endWordIndex = pos;
					}

					// The quote character stays inside the span; double quotes are stripped when
					// the word is added but single quotes are kept, so 'b c' yields 'b c' with its
					// quotes.
					endWordIndex++;
					openQuote = !openQuote;
					break;
				}
				case ' ':
				case '\t':
				case '\n':
				case '\f':
				case '\r':
				{
					// Trace for " a "b c" d": the space at 5 is inside quotes and extends the
					// word, the space at 8 closes it, and substring(3, 8) without its double
					// quotes gives b c.
					if (!openQuote)
					{
						if (endWordIndex > startWordIndex)
						{
							String arg = cmd.substring(startWordIndex, endWordIndex);
							arguments.add(arg.replace("\"", ""));
						}

						// Resetting both to 0 returns to the no-word state.
						endWordIndex = 0;
						startWordIndex = 0;
					} else
					{
						endWordIndex++;
					}
					break;
				}
				default:
					// Opens a word at this character unless one is already open.
					if (startWordIndex == 0 && endWordIndex == 0)
					{
						startWordIndex = pos;
						endWordIndex = pos;
					}

					endWordIndex++;
					break;
			}
		}

		// The last word has no trailing whitespace to close it, so it is added here; an unclosed
		// quote still yields its word, as "a b without a closing quote gives a b.
		if (startWordIndex >= 0 && endWordIndex > startWordIndex)
		{
			String arg = cmd.substring(startWordIndex, endWordIndex);
			arguments.add(arg.replace("\"", ""));
		}
		return arguments.toArray(new String[0]);
	}

	public boolean start()
	{
		if (isValidProcessHandle())
		{
			// The earlier child keeps running, but its pipes are closed.
			dispose();
			// Cleared so the new child's pipes can be closed by a later dispose.
			disposed = false;
			// Drops the old java.lang.Process so Start_common can attach a new one, and zeroes the
			// handle.
			process_free_internal(process_handle);
			process_handle = IntPtr.Zero;
		}

		// Uses whatever start info is set, creating an empty one if none, which then fails the
		// file name check.
		return Start_common(getStartInfo(), this);
	}

	private void process_free_internal(IntPtr process_handle)
	{
		javaInternalProcess = null;
	}

	public static Process start(ProcessStartInfo startInfo)
	{
		if (startInfo == null)
			throw new ArgumentNullException("startInfo");

		// The fresh instance keeps the start info so getProcessName and getStartInfo later see it;
		// null is returned when the launch throws IOException.
		Process process = new Process();
		process.setStartInfo(startInfo);

		if (Start_common(startInfo, process))
			return process;

		return null;
	}

	public static Process start(String fileName)
	{
		return start(new ProcessStartInfo(fileName));
	}

	public static Process start(String fileName, String arguments)
	{
		return start(new ProcessStartInfo(fileName, arguments));
	}

	public static Process start(String fileName, String username, SecureString password, String domain)
	{
		return start(fileName, null, username, password, domain);
	}

	public static Process start(String fileName, String arguments, String username, SecureString password, String domain)
	{
		// The credentials are stored on the start info and shell execute is switched off, which
		// makes Start_common look for the file in the current directory.
		ProcessStartInfo psi = new ProcessStartInfo(fileName, arguments);
		psi.setUserName(username);
		psi.setPassword(password);
		psi.setDomain(domain);
		psi.setUseShellExecute(false);

		return start(psi);
	}

	public void waitForExit()
	{
		// -1 waits until the child exits.
		waitForExit(-1);
	}

	public boolean waitForExit(int milliseconds)
	{
		checkProcessExists();
		int ms = milliseconds;

		// Integer.MAX_VALUE is treated like -1, as no time limit.
		if (ms == Integer.MAX_VALUE)
		{
			ms = -1;
		}
		if (ms == -1)
		{
			try
			{
				javaInternalProcess.waitFor();
				return true;
			} catch (InterruptedException ex)
			{
				ex.printStackTrace();
				// The interrupt flag is restored so the calling thread still sees the interrupt;
				// the method then returns false.
				Thread.currentThread().interrupt();
			}
			return false;
		}

		// The timed wait polls every 10 ms. When the deadline passes, false is returned and the
		// child runs on. Any negative value other than -1 expires after the first poll.
		long waitFor = System.currentTimeMillis() + milliseconds;
		try
		{
			for (; ; )
			{
				// Sleeping comes before the check, so even an exited child costs at least 10 ms;
				// example: waitForExit(25) on a running child checks at about 10, 20 and 30 ms and
				// returns false once the clock passes the 25 ms deadline.
				Thread.sleep(10);
				try
				{
					javaInternalProcess.exitValue();
					return true;
				} catch (IllegalThreadStateException ignored)
				{
					// process still running
				}
				if (System.currentTimeMillis() >= waitFor)
				{
					return false;
				}
			}
		} catch (InterruptedException e)
		{
			Debug.print(e.getMessage());
			Thread.currentThread().interrupt();
		}

		return false;
	}

	private boolean waitForInputIdle_internal(IntPtr handle, int ms)
	{
		throw new NotSupportedException("Use native API.");
	}

	public boolean waitForInputIdle()
	{
		return waitForInputIdle(-1);
	}

	public boolean waitForInputIdle(int milliseconds)
	{
		// Throws for every argument, including the -1 passed by the no-argument overload.
		throw new InvalidOperationException("The internal call is only implemented properly on Windows.");
	}

	// --------------------------
	//  Private utility functions
	// --------------------------

	private static boolean isLocalMachine(String machineName)
	{
		// "." and the empty string mean this machine; any other name must equal Environment's
		// machine name, ignoring case.
		if (machineName.equals(".") || (machineName.length() == 0))
		{
			return true;
		}

		return machineName.compareToIgnoreCase(Environment.get_MachineName()) == 0;
	}

	@Override
	public String toString()
	{
		// getProcessName throws for an instance that was never started and has no cached name, so
		// this can throw too.
		return super.toString() + " (" + getProcessName() + ")";
	}

	/**
	 * A WaitHandle over a duplicate of the process handle, made by the native
	 * ProcessHandle_duplicate, which startExitCallbackIfNeeded registers for waiting.
	 */
	private static class ProcessWaitHandle extends WaitHandle
	{
		private IntPtr handle;

		private static native IntPtr ProcessHandle_duplicate(IntPtr handle);

		public ProcessWaitHandle(IntPtr handle)
		{
			setHandle(ProcessHandle_duplicate(handle));
		}

		public void setHandle(IntPtr value)
		{
			handle = value;
		}

		public IntPtr getHandle()
		{
			return handle;
		}
	}

	/**
	 * Flags for how each redirected stream has been read; the getters refuse a synchronous read
	 * once the matching asynchronous bit is set.
	 */
	private enum AsyncModes
	{
		NoneYet(0x00),
		SyncOutput(0x01),
		SyncError(0x02),
		AsyncOutput(0x04),
		AsyncError(0x08);
		private int intValue;
		private static java.util.HashMap<Integer, AsyncModes> mappings;

		/**
		 * Enum constants are constructed before static field initializers run, so the constructor
		 * reaches the map through this lazy getter instead of an initialized field.
		 */
		private static synchronized java.util.HashMap<Integer, AsyncModes> getMappings()
		{
			if (mappings == null)
			{
				mappings = new java.util.HashMap<Integer, AsyncModes>();
			}
			return mappings;
		}

		AsyncModes(int value)
		{
			intValue = value;
			AsyncModes.getMappings().put(value, this);
		}

		public int getValue()
		{
			return intValue;
		}

		public static AsyncModes forValue(int value)
		{
			// Only the five single values are registered, so a combination such as 3 returns null.
			return getMappings().get(value);
		}
	}

	/**
	 * Carries one line of child output for the data-received handlers.
	 */
	private class DataReceivedEventArgs extends EventArgs
	{
		String data;

		public DataReceivedEventArgs(String line)
		{
			data = line;
		}
	}

	public EventHandler OutputDataReceived = null;

	public EventHandler ErrorDataReceived = null;

	/**
	 * Raises the handler only if one is set, passing this process and the line.
	 */
	private void OnOutputDataReceived(String line)
	{
		if (OutputDataReceived != null)
		{
			OutputDataReceived.invoke(this, new DataReceivedEventArgs(line));
		}
	}

	private void OnErrorDataReceived(String line)
	{
		if (ErrorDataReceived != null)
		{
			ErrorDataReceived.invoke(this, new DataReceivedEventArgs(line));
		}
	}

	/**
	 * Holder whose argvalue the callee overwrites, standing in for an out parameter.
	 */
	public final class RefObject<T>
	{
		public T argvalue;

		public RefObject(T refarg)
		{
			argvalue = refarg;
		}
	}

	/**
	 * Exposes the child's standard input as a write-only Stream for StreamWriter; length and
	 * position always read 0 and seeking throws.
	 */
	private static class OutputStreamWrapper extends Stream
	{
		private OutputStream stream;

		private OutputStreamWrapper(OutputStream stream)
		{
			this.stream = stream;
		}

		@Override
		public boolean canRead()
		{
			return false;
		}

		public boolean canSeek()
		{
			return false;
		}

		@Override
		public boolean canWrite()
		{
			return true;
		}

		public long getLength()
		{
			return 0;
		}

		public long getPosition()
		{
			return 0;
		}

		public void setPosition(long value)
		{
			throw new NotSupportedException();
		}

		@Override
		public void flush()
		{
			try
			{
				stream.flush();
			} catch (IOException ex)
			{
				// Java I/O failures become the library's IOException with the original as its
				// cause.
				throw new com.aspose.ms.System.IO.IOException("", ex);
			}
		}

		@Override
		public int read(@InAttribute @OutAttribute byte[] buffer, int offset, int count)
		{
			throw new NotSupportedException();
		}

		public long seek(long offset, int origin)
		{
			throw new NotSupportedException();
		}

		public void setLength(long value)
		{
			throw new NotSupportedException();
		}

		@Override
		public void write(byte[] buffer, int offset, int count)
		{
			try
			{
				stream.write(buffer, offset, count);
			} catch (IOException ex)
			{
				throw new com.aspose.ms.System.IO.IOException("", ex);
			}
		}

		@Override
		protected void dispose(boolean disposing)
		{
			try
			{
				// Closing the pipe gives the child the end of its standard input.
				stream.close();
			} catch (IOException ex)
			{
				throw new com.aspose.ms.System.IO.IOException("", ex);
			}
		}
	}

	/**
	 * Exposes one of the child's output pipes as a read-only Stream for StreamReader; read passes
	 * the Java stream's result through, and I/O failures are rethrown as RuntimeException.
	 */
	private static class InputStreamWrapper extends Stream
	{
		private InputStream stream;

		private InputStreamWrapper(InputStream stream)
		{
			this.stream = stream;
		}

		@Override
		public boolean canRead()
		{
			return true;
		}

		public boolean canSeek()
		{
			return false;
		}

		@Override
		public boolean canWrite()
		{
			return false;
		}

		public long getLength()
		{
			return 0;
		}

		public long getPosition()
		{
			return 0;
		}

		public void setPosition(long value)
		{
			throw new NotSupportedException();
		}

		@Override
		public void flush()
		{
			// Flushing a read-only pipe is unsupported.
			throw new NotSupportedException();
		}

		@Override
		public int read(@InAttribute @OutAttribute byte[] buffer, int offset, int count)
		{
			try
			{
				return stream.read(buffer, offset, count);
			} catch (IOException ex)
			{
				throw new RuntimeException(ex);
			}
		}

		public long seek(long offset, int origin)
		{
			throw new NotSupportedException();
		}

		public void setLength(long value)
		{
			throw new NotSupportedException();
		}

		@Override
		public void write(byte[] buffer, int offset, int count)
		{
			throw new NotSupportedException();
		}
	}
}
