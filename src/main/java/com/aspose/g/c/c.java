package com.aspose.g.c;

/**
 * Base of the font engine's errors.
 */
public class c extends com.aspose.ms.System.Exception
{
	public c(String message)
	{
		super(message);
	}

	public c(String message, Throwable inner)
	{
		super(message, inner);
	}
}
