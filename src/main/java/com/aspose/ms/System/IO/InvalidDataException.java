package com.aspose.ms.System.IO;

import com.aspose.ms.System.SystemException;

/**
 * The exception that is thrown when a data stream is in an invalid format.
 */
public final class InvalidDataException extends SystemException
{
	public InvalidDataException()
	{
		super("Found invalid data while decoding.");
	}

	public InvalidDataException(String message)
	{
		super(message);
	}

	public InvalidDataException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
