package com.aspose.g.c;

/**
 * A font that is not found.
 */
public class b extends c
{
	public b(String message)
	{
		super(message);
	}
}
