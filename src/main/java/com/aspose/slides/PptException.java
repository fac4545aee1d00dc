/*
 * Unchecked base of the PPT and PPTX exceptions, taking a message and an optional cause.
 */
package com.aspose.slides;

/**
 * Exception raised by presentation processing.
 */
public class PptException extends RuntimeException
{
	public PptException(String message)
	{
		super(message);
	}

	public PptException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
