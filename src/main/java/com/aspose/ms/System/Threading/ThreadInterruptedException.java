package com.aspose.ms.System.Threading;

import com.aspose.ms.System.SystemException;

/**
 * Thrown when a thread is interrupted while it is waiting.
 */
public class ThreadInterruptedException extends SystemException
{
	public ThreadInterruptedException()
	{
		super("Thread was interrupted from a waiting state.");
	}

	public ThreadInterruptedException(String message)
	{
		super(message);
	}
}
