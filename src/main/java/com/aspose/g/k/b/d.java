package com.aspose.g.k.b;

/**
 * A font file that is broken: a table missing, out of the file, or failing to parse.
 */
public class d extends com.aspose.g.c.c
{
	public d(String message)
	{
		super(message);
	}

	public d(String message, Throwable inner)
	{
		super(message, inner);
	}
}
