package com.aspose.font.exceptions;

/**
 * The font to read was not given or does not exist.
 */
public class FontNotFoundException extends FontException
{
	public FontNotFoundException(String message)
	{
		super(message);
	}
}
