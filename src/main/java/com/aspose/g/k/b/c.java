package com.aspose.g.k.b;

/**
 * A font that could not be loaded.
 */
public class c extends com.aspose.g.c.c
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
