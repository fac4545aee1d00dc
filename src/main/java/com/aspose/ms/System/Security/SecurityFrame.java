package com.aspose.ms.System.Security;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * Captures the frames of the current thread's call stack.
 */
public final class SecurityFrame
{
	private SecurityFrame()
	{
	}

	/**
	 * The calling thread's stack frames (StackTraceElement), innermost first, leaving out the
	 * caller of getStack and the given number of frames above it.
	 */
	public static ArrayList getStack(int skipFrames)
	{
		StackTraceElement[] trace = java.lang.Thread.currentThread().getStackTrace();
		// trace[0] is Thread.getStackTrace, trace[1] this method, trace[2] its caller
		int start = Math.min(trace.length, 3 + Math.max(0, skipFrames));
		ArrayList frames = new ArrayList(trace.length - start);
		for (int i = start; i < trace.length; i++)
			frames.addItem(trace[i]);
		return frames;
	}
}
