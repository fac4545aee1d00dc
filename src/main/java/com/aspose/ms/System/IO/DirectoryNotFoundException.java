package com.aspose.ms.System.IO;

/**
 * The exception that is thrown when part of a file or directory cannot be found.
 */
public class DirectoryNotFoundException extends IOException
{
	public DirectoryNotFoundException()
	{
		super("Attempted to access a path that is not on the disk.");
	}

	public DirectoryNotFoundException(String message)
	{
		super(message);
	}

	public DirectoryNotFoundException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
