package com.aspose.ms.System.Diagnostics;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Specialized.StringDictionary;
import com.aspose.ms.System.ComponentModel.Win32Exception;
import com.aspose.ms.System.ComponentModel.ISynchronizeInvoke;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Environment;
import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.IO.StreamReader;
import com.aspose.ms.System.IO.StreamWriter;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.SystemException;
import com.aspose.ms.System.TimeSpan;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps a java.lang.Process started through a ProcessBuilder. Most native queries throw
 * InvalidOperationException instead of returning data.
 */
public class Process {

    private IntPtr handle = new IntPtr(0);
    private int processId = 0;
    private boolean enableRaisingEvents = false;
    private boolean eventsHooked = false;
    private ISynchronizeInvoke synchronizingObject = null;
    private EventHandler exitedHandler = null;
    private String processName = null;
    
    enum StreamMode
{
        NoneYet(0),
        SyncOutput(1),
        SyncError(2),
        AsyncOutput(4),
        AsyncError(8);
        
        private int value;
        /**
         * The map has no initializer and is created on first use. Enum constants run their
         * constructors before static field initializers, so an initializer here would replace the
         * map after the constants had registered themselves.
         */
        private static HashMap<Integer, StreamMode> valueMap;

        private static synchronized HashMap<Integer, StreamMode> getValueMap()
        {
            if (valueMap == null)
            {
                valueMap = new HashMap();
            }
            return valueMap;
        }

        StreamMode(int value)
        {
            this.value = value;
            getValueMap().put(value, this);
        }

    public static StreamMode forValue(int value)
    {
        return getValueMap().get(value);
    }
}

    private StreamMode streamMode = StreamMode.forValue(0);
    private boolean disposed = false;
    private java.lang.Process javaProcess = null;
    private ProcessModuleCollection modules;

    private StreamReader standardErrorReader = null;
    private StreamWriter standardInputWriter = null;
    private StreamReader standardOutputReader = null;
    private ProcessStartInfo startInfo = null;

    public EventHandler OutputDataReceived = null;
    public EventHandler ErrorDataReceived = null;

    /**
     * Used by getProcessById. javaProcess stays null, so isStarted is false for such an instance.
     */
    private Process(IntPtr handle, int processId) {
        this.handle = handle;
        this.processId = processId;
    }

    public Process() {}

    /**
     * A java.lang.Process is required before the instance counts as started.
     */
    private boolean isStarted() {
        return this.javaProcess != null;
    }

    private void ensureStarted() {
        if (!isStarted()) {
            throw new InvalidOperationException("Process has not been started.");
        }
    }


    /// <summary>
    /// Gets the base priority of the associated process.
    /// </summary>
    public int getBasePriority() {
        return 0;
    }

    /// <summary>
    /// Gets or sets a value indicating whether the Exited event is fired when the process stops
    /// </summary>
    public boolean getEnableRaisingEvents(){
        return this.enableRaisingEvents;
    }

    public void setEnableRaisingEvents(boolean value) {
        boolean oldEnable = this.enableRaisingEvents;
        this.enableRaisingEvents = value;

        if (this.enableRaisingEvents && !oldEnable && !this.eventsHooked) {
        }
    }

    /// <summary>
    /// Gets the exit code of the process
    /// </summary>
    private int getExitValue() {
        ensureStarted();
        int result;
        try {
            result = this.javaProcess.exitValue();
        } catch (IllegalThreadStateException e) {
            final int STILL_ACTIVE = 259;
            result = STILL_ACTIVE;
        }
        return result;
    }

    /**
     * Throws while the process runs, and also when it really exited with 259.
     */
    public int getExitCode() {
        final int STILL_ACTIVE = 259;
        int value = getExitValue();
        if (value == STILL_ACTIVE) {
            throw new InvalidOperationException("The process must exit before getting the requested information.");
        }

        return value;
    }

    /// <summary>
    /// Gets the time the associated process exited
    /// </summary>
    public DateTime getExitTime() {
        ensureStarted();
        if (!getHasExited()) {
            throw new InvalidOperationException("The process must exit before getting the requested information.");
        }

        throw new InvalidOperationException();
    }

    /// <summary>
    /// Gets the native handle of the associated process.
    /// </summary>
    public IntPtr getHandle() {
        return this.handle;
    }

    /// <summary>
    /// Gets the number of native handles that the operating system has counted
    /// as being managed by the associated process.
    /// </summary>
    public int getHandleCount() {
        return 0;
    }

    /// <summary>
    /// Gets a value indicating whether the associated process has been terminated
    /// </summary>
    public boolean getHasExited() {
        // Throws if the process was not started; otherwise true once any exit code other than 259
        // is available.
        ensureStarted();
        try {
            int state = getExitValue();
            final int STILL_ACTIVE = 259;
            if (state != STILL_ACTIVE) {
                return true;
            }
        } catch (IllegalThreadStateException e) {
            return false;
        }
        return false;
    }

    /// <summary>
    /// Gets the unique identifier for the associated process.
    /// </summary>
    public int getId() {
        // Zero means unset. Only the private constructor assigns an ID.
        if (processId == 0) {
            throw new InvalidOperationException("Process ID has not been set.");
        }
        return processId;
    }

    /// <summary>
    /// Gets the name of the computer the associated process is running on.
    /// </summary>
    public String getMachineName() {
        return Environment.get_MachineName();
    }

    /// <summary>
    /// Gets the main module for the associated process.
    /// </summary>
    public ProcessModule getMainModule() {
        // Index 0 is taken as the main module. This throws whenever no module collection is
        // present.
        return getModules().getItem(0);
    }

    /// <summary>
    /// Gets the window handle of the main window of the associated process.
    /// </summary>
    public IntPtr getMainWindowHandle() {
        return IntPtr.Zero;
    }

    /// <summary>
    /// Gets the caption of the main window of the process.
    /// </summary>
    public String getMainWindowTitle() {
        throw new InvalidOperationException("Platform depended operation. Use native API.");
    }

    /// <summary>
    /// Gets or sets the maximum allowable working set size, in bytes, for the associated
    /// process.
    /// </summary>
    public IntPtr getMaxWorkingSet() throws Win32Exception {
        // The exit check runs first, so a process that was never started fails with "Process has
        // not been started." rather than the native-API message.
        if (getHasExited()) {
            throw new InvalidOperationException("The process has exited");
        }
        RefObject<Integer> min = new RefObject(0),
                max = new RefObject(0);

        throw new InvalidOperationException("Platform depended operation. Use native API.");
    }

    public void setMaxWorkingSet(IntPtr value) {
        if (getHasExited()) {
            throw new InvalidOperationException("The process has exited");
        }
        throw new InvalidOperationException("Use native API");
    }

    /// <summary>
    /// Gets or sets the minimum allowable working set size, in bytes for the associated
    /// process.
    /// </summary>
    public IntPtr getMinWorkingSet() {
        if (getHasExited()) {
            throw new InvalidOperationException("The process has exited");
        }
        throw new InvalidOperationException("Use native API");
    }

    public void setMinWorkingSet(IntPtr value) {
        if (getHasExited()) {
            throw new InvalidOperationException("The process has exited");
        }
        throw new InvalidOperationException("Use native API");
    }

    /// <summary>
    /// Gets the modules that have been loaded by the associated process.
    /// </summary>
    public ProcessModuleCollection getModules() {
        if (this.modules != null) {
            return this.modules;
        }
        throw new InvalidOperationException("Native operation.");
    }

    /**
     * Always throws, so every memory getter built on it throws InvalidOperationException.
     */
    private static long queryNativeLong() {
        throw new InvalidOperationException("Use native API. E.g. GetProcessData() WinApi.");
    }

    @Deprecated
    public int getNonpagedSystemMemorySize() {
        throw new InvalidOperationException("Use native API");
    }

    @Deprecated
    public int getPagedMemorySize() {
        throw new InvalidOperationException("Use native API");
    }

    @Deprecated
    public int getPagedSystemMemorySize() {
        throw new InvalidOperationException("Use native API");
    }

    /// <summary>
    /// Gets the maximum paged memory, in bytes.
    /// </summary>
    @Deprecated
    public int getPeakPagedMemorySize() {
        throw new InvalidOperationException("Use native API");
    }

    /// <summary>
    /// Gets the maximum virtual memory, in bytes.
    /// </summary>
    @Deprecated
    public int getPeakVirtualMemorySize() {
        RefObject<Integer> peakVirtual = new RefObject<>(0);
        // The long is narrowed with a cast, so values above Integer.MAX_VALUE wrap: 3,000,000,000
        // becomes -1,294,967,296. The 64-bit getters return the long unchanged.
        int result = (int) queryNativeLong();
        ((Integer) peakVirtual.argvalue).intValue();
        return result;
    }

    /// <summary>
    /// Gets the maximum amount of physical memory the associated process
    /// has used since it was started.
    /// </summary>
    @Deprecated
    public int getPeakWorkingSet() {
        RefObject<Integer> peakWorking = new RefObject<>(0);
        int result = (int) queryNativeLong();
        ((Integer) peakWorking.argvalue).intValue();
        return result;
    }

    public long getNonpagedSystemMemorySize64() {
        throw new InvalidOperationException("Use Native API.");
    }

    public long getPagedMemorySize64() {
        throw new InvalidOperationException("Use Native API.");
    }

    public long getPagedSystemMemorySize64() {
        throw new InvalidOperationException("Use Native API.");
    }

    public long getPeakPagedMemorySize64() {
        throw new InvalidOperationException("Use Native API.");
    }

    public long getPeakVirtualMemorySize64() {
        RefObject<Integer> peakVirtual = new RefObject<>(0);
        long result = queryNativeLong();
        ((Integer) peakVirtual.argvalue).intValue();
        return result;
    }

    public long getPeakWorkingSet64() {
        RefObject<Integer> peakWorking = new RefObject<>(0);
        long result = queryNativeLong();
        ((Integer) peakWorking.argvalue).intValue();
        return result;
    }

    /// <summary>
    /// Indicates whether the windows operating system temporarily boosts
    /// the priority of processes with user interface activity in the foreground.
    /// </summary>
    public boolean getPriorityBoostEnabled() {
        throw new InvalidOperationException();
    }

    public void setPriorityBoostEnabled(boolean b) {
        throw new InvalidOperationException();
    }

    /// <summary>
    /// Gets or sets the overall priority category for the associated process.
    /// </summary>
    public ProcessPriorityClass getPriorityClass() {
        throw new InvalidOperationException("Use native API");
    }

    public void setPriorityClass(ProcessPriorityClass i) {
        throw new InvalidOperationException("Use native API");
    }

    /// <summary>
    /// Gets the amount of private memory the associated process has allocated for
    /// itself.
    /// </summary>
    @Deprecated
    public int getPrivateMemorySize() {
        RefObject<Integer> privateMemorySize64 = new RefObject<>(0);
        int result = (int) queryNativeLong();
        ((Integer) privateMemorySize64.argvalue).intValue();
        return result;
    }


    /// <summary>
    /// Gets the Terminal Services session identifier for the associated process.
    /// </summary>
    public int getSessionId() {
        throw new NotImplementedException();
    }

    /// <summary>
    /// Gets the amount of time the associated process has spent running code
    /// inside the operating system core.
    /// </summary>
    public TimeSpan getPrivilegedProcessorTime() {
        throw new InvalidOperationException("Platform depended operation. Use native API, e.g. WINAPI long Times(IntPtr handle, int type).");
    }

    /// <summary>
    /// Gets the friendly name of the process.
    /// </summary>
    public String getProcessName() {
        // The first computed name is cached and returned on later calls, even if StartInfo
        // changes.
        if (this.processName != null) {
            return this.processName;
        }
        ensureStarted();
        // The name comes from the start file name, not from the running child. For example,
        // "C:\tools\app.exe" gives "app" and "/usr/bin/ls" gives "ls".
        this.processName = getStartInfo().getFileName();
        if (this.processName == null) {
            throw new InvalidOperationException("Process has exited, so the requested information is not available.");
        }

        // The suffix test is case-sensitive, so "APP.EXE" keeps its extension. Exactly four
        // characters are cut: the dot plus three letters.
        if (processName.endsWith(".exe") ||
                processName.endsWith(".bat") ||
                processName.endsWith(".com")) {
            processName = processName.substring(0, processName.length() - 4);
        }
        // Strip the directory part, accepting either separator
        int index2 = Math.max(processName.lastIndexOf('\\'), processName.lastIndexOf('/'));
        if (index2 != -1) {
            processName = processName.substring(index2 + 1);
        }
        return processName;
    }

    /// <summary>
    /// Gets or sets the processors on which the threads in the associated
    /// process can run.
    /// </summary>
    public IntPtr getProcessorAffinity() {
        return new IntPtr(0);
    }

    public void setProcessorAffinity(IntPtr i) {
        // Use native API
    }

    /// <summary>
    /// Gets a value indicating whether the user interface of the associated process
    /// is responding.
    /// </summary>
    public boolean getResponding() {
        return false;
    }

    /// <summary>
    /// Gets a stream used to read the error output of the application.
    /// </summary>
    public StreamReader getStandardError() {
        throw new InvalidOperationException("Standard error has not been redirected");
    }

    /// <summary>
    /// Gets a stream used to write the input of the application.
    /// </summary>
    public StreamWriter getStandardInput() {
        throw new InvalidOperationException("Standard input has not been redirected");
    }

    /// <summary>
    /// Gets a stream used to read the textual output of the application.
    /// </summary>
    public StreamReader getStandardOutput() {
        throw new InvalidOperationException("Standard output has not been redirected");
    }

    /// <summary>
    /// Gets or sets the properties to pass to the Start(ProcessStartInfo) method of the
    /// Process.
    /// </summary>
    public ProcessStartInfo getStartInfo() {
        // Created on first use so this never returns null. setStartInfo rejects null to keep that
        // true.
        if (this.startInfo == null) {
            this.startInfo = new ProcessStartInfo();
        }

        return this.startInfo;
    }

    public void setStartInfo(ProcessStartInfo startInfo) {
        if (startInfo == null) {
            throw new ArgumentNullException("value");
        }

        this.startInfo = startInfo;
    }

    /// <summary>
    /// Gets the time that the associated process was started.
    /// </summary>
    public DateTime getStartTime() {
        throw new InvalidOperationException("Use native API");
    }

    /// <summary>
    /// Gets or sets the object used to marshal the event handler calls issued as
    /// a result of an Exited event on the process.
    /// </summary>
    public ISynchronizeInvoke getSynchronizingObject() {
        return this.synchronizingObject;
    }

    public void setSynchronizingObject(ISynchronizeInvoke invokeTarget) {
        this.synchronizingObject = invokeTarget;
    }

    /// <summary>
    /// Gets the set of threads that are running in the associated process.
    /// </summary>
    public ProcessThreadCollection getThreads() {
        RefObject<Integer> numThreads = new RefObject<>(0);

        throw new InvalidOperationException("Native operation");
    }

    /// <summary>
    /// Gets the amount of time the associated process has spent utilizing the CPU.
    /// </summary>
    public TimeSpan getTotalProcessorTime() {
        return new TimeSpan(getNativeCpuTime());
    }

    private  static long getNativeCpuTime() {
        throw new InvalidOperationException("Native operation");
    }

    /// <summary>
    /// Gets the amount of time the associated process has spent running code
    /// inside the application portion of the process (not the operating system core).
    /// </summary>
    public TimeSpan getUserProcessorTime() {
        return new TimeSpan(getNativeCpuTime());
    }

    /// <summary>
    /// Gets the size of the process's virtual memory, in bytes.
    /// </summary>
    @Deprecated
    public int getVirtualMemorySize() {
        RefObject<Integer> virtualSize64 = new RefObject<>(0);
        int result = (int) queryNativeLong();
        ((Integer) virtualSize64.argvalue).intValue();
        return result;
    }

    /// <summary>
    /// Gets the amount of physical memory, in bytes, allocated for the associated process.
    /// </summary>
    @Deprecated
    public int getWorkingSet() {
        RefObject<Integer> workingSet = new RefObject<>(0);
        int result = (int) queryNativeLong();
        ((Integer) workingSet.argvalue).intValue();
        return result;
    }

    public long getPrivateMemorySize64() {
        RefObject<Integer> privateMemorySize64 = new RefObject<>(0);
        long result = queryNativeLong();
        ((Integer) privateMemorySize64.argvalue).intValue();
        return result;
    }

    public long getVirtualMemorySize64() {
        RefObject<Integer> virtualSize64 = new RefObject<>(0);
        long result = queryNativeLong();
        ((Integer) virtualSize64.argvalue).intValue();
        return result;
    }

    public long getWorkingSet64() {
        RefObject<Integer> workingSet = new RefObject<>(0);
        long result = queryNativeLong();
        ((Integer) workingSet.argvalue).intValue();
        return result;
    }

    public void close() {
        dispose();
    }

    /**
     * The disposed flag makes repeated calls do nothing. All three streams share one try, so a
     * failure closing one skips the rest. The child process itself is not destroyed.
     */
    private void dispose() {
        if (javaProcess != null && !disposed) {
            disposed = true;
            try {
                if (javaProcess.getErrorStream() != null) {
                    javaProcess.getErrorStream().close();
                }
                if (javaProcess.getInputStream() != null) {
                    javaProcess.getInputStream().close();
                }
                if (javaProcess.getOutputStream() != null) {
                    javaProcess.getOutputStream().close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallback for instances never closed explicitly.
     */
    @Override
    protected void finalize() throws Throwable {
        dispose();
    }

    public static void enterDebugMode() {
        throw new InvalidOperationException();
    }

    public boolean closeMainWindow() {
        throw new InvalidOperationException();
    }

    private static IntPtr getNativeHandle() {
        throw new InvalidOperationException("Use native API.");
    }

    public static Process getCurrentProcess() {
        throw new InvalidOperationException("Use native API.");
    }

    /**
     * A zero native handle is reported as an unknown process ID.
     */
    public static Process getProcessById(int processId) {
        IntPtr handle = getNativeHandle();
        if (handle.equals(IntPtr.Zero)) {
            throw new IllegalArgumentException("Can't find process with ID " + new Integer(processId).toString());
        }
        return new Process(handle, processId);
    }

    /**
     * The null check must precede isLocalMachine, which dereferences the name.
     */
    public static Process getProcessById(int processId, String machineName) {
        {
            if (machineName == null) {
                throw new ArgumentNullException("machineName");
            }
        }
        if (!isLocalMachine(machineName)) {
            throw new NotImplementedException();
        }
        return getProcessById(processId);
    }

    public static Process[] getProcesses() {
        throw new InvalidOperationException();
    }

    public static Process[] getProcesses(String machineName) {
        if (machineName == null) {
            throw new ArgumentNullException("machineName");
        }

        if (isLocalMachine(machineName)) {
            return getProcesses();
        }
        throw new InvalidOperationException("There is no support for retrieving process information from a remote machine");
    }

    public static Process[] getProcessesByName(String processName) {
        throw new InvalidOperationException();
    }

    public static Process[] getProcessesByName(String processName, String machineName) {
        throw new InvalidOperationException("Use native API or parse internal utility");
    }

    public void kill() {
        // A process that was never started and one that already exited raise different exception
        // types.
        if (!isStarted()) {
            throw new SystemException("No process to kill.");
        }
        if (this.getHasExited()) {
            throw new InvalidOperationException("The process already finished.");
        }
        this.javaProcess.destroy();
    }

    public static void leaveDebugMode() {
        throw new InvalidOperationException("Use native API.");
    }

    public void refresh() {
        throw new InvalidOperationException();
    }

    /**
     * Checks run in order: start info, file name, then each encoding against its redirect flag.
     * The first failing check decides the exception.
     */
    private static boolean startProcess(ProcessStartInfo startInfo, Process process) {
        // Check if ProcessStartInfo is present
        if (startInfo == null) {
            throw new ArgumentNullException("startInfo");
        }
        // Check if the file name is set
        if (startInfo.getFileName() == null || startInfo.getFileName().length() == 0) {
            throw new InvalidOperationException("File name has not been set");
        }
        // Check if StandardErrorEncoding is correctly specified
        if (startInfo.getStandardErrorEncoding() != null && !startInfo.getRedirectStandardError()) {
            throw new InvalidOperationException("StandardErrorEncoding is only supported when standard error is redirected");
        }
        // Check if StandardOutputEncoding is correctly specified
        if (startInfo.getStandardOutputEncoding() != null && !startInfo.getRedirectStandardOutput()) {
            throw new InvalidOperationException("StandardOutputEncoding is only supported when standard output is redirected");
        }
        // User name combined with UseShellExecute
        if (startInfo.getUseShellExecute() && startInfo.getUserName() != null) {
            if (!startInfo.getUserName().isEmpty()) {

            }
        }

        // Construct args for java process
        List<String> args = new ArrayList<String>();
        args.add(startInfo.getFileName());
        if (startInfo.getArguments() != null) {
            // Arguments that are empty or only whitespace are left off entirely.
            if (startInfo.getArguments().trim().length() > 0) {
                args.addAll(splitArguments(startInfo.getArguments()));
            }
        }

        // Working directory
        File workingDir = null;
        // An empty or null directory leaves workingDir null, so the child uses the current
        // process's working directory.
        if (startInfo.getWorkingDirectory() != null && startInfo.getWorkingDirectory().length() > 0) {
            workingDir = new File(startInfo.getWorkingDirectory());
        }


        // Pass environment variables
        String[] envVars = null;
        // A null array makes the child inherit this process's environment. A non-null array passes
        // only the listed "key=value" entries.
        if (startInfo.getHaveEnvVars()) {
            StringDictionary environment = startInfo.getEnvironmentVariables();
            envVars = new String[environment.getCount()];
            int ind = 0;
            for (Object key : environment.getKeys()) {
                // Each value is converted with toString, so a null value throws
                // NullPointerException.
                envVars[ind++] = key.toString() + "=" + environment.get_Item(key.toString()).toString();
            }
        }

        try {
            // A launch failure such as a missing executable is reported as false, not as an
            // exception.
            ProcessBuilder builder = new ProcessBuilder(args).directory(workingDir);
            if (envVars != null) {
                builder.environment().clear();
                for (String variable : envVars) {
                    builder.environment().put(variable.substring(0, variable.indexOf('=')), variable.substring(variable.indexOf('=') + 1));
                }
            }
            // Output and error that are not redirected go where this process's own go, so nobody
            // has to drain them for the child to run on.
            if (!startInfo.getRedirectStandardOutput()) {
                builder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            }
            if (!startInfo.getRedirectStandardError()) {
                builder.redirectError(ProcessBuilder.Redirect.INHERIT);
            }
            process.javaProcess = builder.start();
            return true;
        } catch (IOException e) {
            return false;
        }

    }

    private static List<String> splitArguments(String arguments) {
        List<String> result = new ArrayList<String>();
        StringBuilder current = new StringBuilder();
        boolean inQuotes = false;
        boolean hasToken = false;
        for (int i = 0; i < arguments.length(); i++) {
            char c = arguments.charAt(i);
            if (c == '"') {
                inQuotes = !inQuotes;
                hasToken = true;
            } else if (Character.isWhitespace(c) && !inQuotes) {
                if (hasToken) {
                    result.add(current.toString());
                    current.setLength(0);
                    hasToken = false;
                }
            } else {
                current.append(c);
                hasToken = true;
            }
        }
        if (hasToken) {
            result.add(current.toString());
        }
        return result;
    }

    public boolean start() {
        // A started instance is detached before relaunch. The earlier child keeps running, but
        // its streams are closed.
        if (isStarted()) {
            dispose();
            this.disposed = false;
            this.handle = IntPtr.Zero;
            this.javaProcess = null;
        }
        return startProcess(getStartInfo(), this);
    }

    /**
     * Returns null rather than throwing when the launch fails.
     */
    public static Process start(ProcessStartInfo startInfo) {
        if (startInfo == null) {
            throw new ArgumentNullException("startInfo");
        }
        Process process = new Process();
        process.setStartInfo(startInfo);
        if (startProcess(startInfo, process)) {
            return process;
        }
        return null;
    }

    public static Process start(String fileName) {
        return start(new ProcessStartInfo(fileName));
    }

    public static Process start(String fileName, String arguments) {
        return start(new ProcessStartInfo(fileName, arguments));
    }

    public static Process start(String fileName, String userName, SecureString password, String domain) {
        return start(fileName, null, userName, password, domain);
    }

    public static Process start(String fileName, String arguments, String userName, SecureString password, String domain) {
        ProcessStartInfo startInfo = new ProcessStartInfo(fileName, arguments);
        startInfo.setUserName(userName);
        startInfo.setPassword(password);
        startInfo.setDomain(domain);
        // Explicit credentials always force UseShellExecute off.
        startInfo.setUseShellExecute(false);
        return start(startInfo);
    }

    public void waitForExit() {
        final int waitTimeForever = -1;
        waitForExit(waitTimeForever);
    }

    /**
     * Only negative timeouts are accepted; -1 waits until the child ends. Interruption returns
     * false and restores the thread's interrupt status.
     */
    public boolean waitForExit(int milliseconds) {
        ensureStarted();
        // Only an unbounded wait is supported
        if (milliseconds >= 0) {
            throw new ArgumentException("JDK constraint: milliseconds might be -1");
        }

        try {
            this.javaProcess.waitFor();
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
            return false;
        }

    }

    public boolean waitForInputIdle() {
        return waitForInputIdle(-1);
    }

    public boolean waitForInputIdle(int milliseconds) {
        throw new InvalidOperationException("The internal call is only implemented properly on Windows.");
    }


    /**
     * "." and "" mean the local machine. Any other name must equal the local machine name,
     * ignoring case.
     */
    private static boolean isLocalMachine(String machineName) {
        if (!machineName.equals(".") && machineName.length() != 0) {
            if (machineName.compareToIgnoreCase(Environment.get_MachineName()) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // getProcessName can throw here for an instance that was never started and has no cached
        // name.
        return super.toString() + " (" + getProcessName() + ")";
    }


    /**
     * Holder for out-style values. As a non-static inner class, it needs an enclosing Process
     * instance to be created.
     */
    public final class RefObject<T> {
        public Object argvalue;

        public RefObject(Object refarg) {
            argvalue = refarg;
        }
    }
}
