package com.aspose.ms.System.Threading;

import com.aspose.ms.System.SystemException;

/**
 * Thrown when a thread is in a state that does not allow the requested call.
 */
public class ThreadStateException extends SystemException
{
	public ThreadStateException()
	{
		super("Thread was in an invalid state for the operation being executed.");
	}

	public ThreadStateException(String message)
	{
		super(message);
	}
}
