package com.aspose.g.k.b;

/**
 * An unexpected error while a font is parsed.
 */
public class e extends com.aspose.g.c.c
{
	public e(String message)
	{
		super(message);
	}

	public e(String message, Throwable inner)
	{
		super(message, inner);
	}
}
