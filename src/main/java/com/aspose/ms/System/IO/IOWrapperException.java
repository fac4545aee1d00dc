package com.aspose.ms.System.IO;

/**
 * An I/O error (usually a java.io.IOException, kept as the cause) carried as an unchecked System.IO.IOException.
 */
public class IOWrapperException extends IOException
{
	public IOWrapperException(String message)
	{
		super(message);
	}

	public IOWrapperException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
