package com.aspose.ms.System.Threading;

import com.aspose.ms.System.SystemException;

/**
 * Thrown in a thread that is being aborted.
 */
public final class ThreadAbortException extends SystemException
{
	public ThreadAbortException()
	{
		super("Thread was being aborted.");
	}
}
