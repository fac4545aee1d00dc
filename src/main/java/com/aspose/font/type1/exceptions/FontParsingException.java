package com.aspose.font.type1.exceptions;

import com.aspose.font.exceptions.FontException;

/**
 * The files are not a well-formed Type 1 font.
 */
public class FontParsingException extends FontException
{
	public FontParsingException(String message)
	{
		super(message);
	}

	public FontParsingException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
