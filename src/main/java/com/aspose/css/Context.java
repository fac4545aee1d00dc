package com.aspose.css;

/** The context a CSS value is read in (the content property takes it for its counters and quotes). */
public class Context
{
	public Context()
	{
	}
}
