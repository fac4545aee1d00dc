package com.aspose.ms.System.Threading;

import com.aspose.ms.System.SystemException;

/**
 * Thrown when a synchronized method is called from code that does not hold the lock.
 */
public class SynchronizationLockException extends SystemException
{
	public SynchronizationLockException(String message)
	{
		super(message);
	}
}
