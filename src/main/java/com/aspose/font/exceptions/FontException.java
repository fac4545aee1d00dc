package com.aspose.font.exceptions;

/**
 * A font could not be found or read.
 */
public class FontException extends RuntimeException
{
	public FontException(String message)
	{
		super(message);
	}

	public FontException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
