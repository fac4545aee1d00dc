/*
 * Defines the thread state flags as int constants. Each non-zero value is a distinct power of two,
 * so states combine with OR and are tested with AND. The static block registers the names as a
 * flagged enum.
 */
package com.aspose.ms.System.Threading;

import com.aspose.ms.System.FlagsAttribute;
import com.aspose.ms.System.SerializableAttribute;

/// 
/// <summary>Specifies the execution states of a System.Threading.Thread.</summary>
/// 
@FlagsAttribute
@SerializableAttribute
public final class ThreadState extends com.aspose.ms.System.Enum 
{
    /**
     * Running is zero, so a mask cannot test for it; after start(), Thread sets the flag word to
     * 0, or to Background for a daemon thread.
     */
    public final static int Running = 0;
    public final static int StopRequested = 1;
    public final static int SuspendRequested = 2;
    public final static int Background = 4;
    /**
     * A new Thread starts with this flag alone. For a thread that is not alive and not
     * interrupted, get_ThreadState reports Stopped only once this flag is cleared.
     */
    public final static int Unstarted = 8;
    public final static int Stopped = 16;
    public final static int WaitSleepJoin = 32;
    public final static int Suspended = 64;
    public final static int AbortRequested = 128;
    public final static int Aborted = 256;

    private ThreadState()
    {
    }

	static
	{
		/**
		 * Registers new FlaggedEnum.
		 */
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.FlaggedEnum(ThreadState.class, Integer.class)
	    { 
	        { 
	            a("Running", (long)Running); 
	            a("StopRequested", (long)StopRequested); 
	            a("SuspendRequested", (long)SuspendRequested); 
	            a("Background", (long)Background); 
	            a("Unstarted", (long)Unstarted); 
	            a("Stopped", (long)Stopped); 
	            a("WaitSleepJoin", (long)WaitSleepJoin); 
	            a("Suspended", (long)Suspended); 
	            a("AbortRequested", (long)AbortRequested); 
	            a("Aborted", (long)Aborted);
	        } 
	    });
	}
}
