package com.aspose.slides.internal.core.lang.support.base.runtime.helpers;

/**
 * Wraps a caught exception for the code that rethrows it as another one.
 */
public final class ExceptionConverter
{
	private ExceptionConverter()
	{
	}

	public static ExceptionInfo wrap(Throwable exception)
	{
		return new ExceptionInfo(exception);
	}
}
