package com.aspose.ms.System.IO;

/**
 * The exception that is thrown when reading is attempted past the end of a stream.
 */
public class EndOfStreamException extends IOException
{
	public EndOfStreamException()
	{
		super("Unable to read beyond the end of the stream.");
	}

	public EndOfStreamException(String message)
	{
		super(message);
	}

	public EndOfStreamException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
