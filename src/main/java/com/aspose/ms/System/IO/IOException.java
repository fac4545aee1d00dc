package com.aspose.ms.System.IO;

import com.aspose.ms.System.SystemException;

/**
 * The exception that is thrown when an I/O error occurs.
 */
public class IOException extends SystemException
{
	public IOException()
	{
		super("I/O error occurred.");
	}

	public IOException(String message)
	{
		super(message);
	}

	public IOException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	/**
	 * Wraps a cause; the message is the cause's message.
	 */
	public IOException(Throwable innerException)
	{
		super(innerException == null ? null : innerException.getMessage(), innerException);
	}
}
