package com.aspose.slides;

/**
 * Raised when a file given as a presentation is in another format.
 */
public class UnsupportedFormatException extends PptException
{
	public UnsupportedFormatException(String message)
	{
		super(message);
	}
}
