package com.aspose.slides;

/**
 * Raised when a PPT presentation cannot be read.
 */
public class PptReadException extends PptException
{
	public PptReadException(String message)
	{
		super(message);
	}
}
