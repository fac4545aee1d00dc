package com.aspose.ms.System.Threading;

import com.aspose.ms.System.ApplicationException;

/**
 * Thrown when a named wait handle does not exist or cannot be opened.
 */
public class WaitHandleCannotBeOpenedException extends ApplicationException
{
	public WaitHandleCannotBeOpenedException()
	{
		super("No handle of the given name exists.");
	}
}
