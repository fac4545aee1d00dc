package com.aspose.slides.internal.core.lang.support.base.runtime.helpers;

/**
 * A caught exception seen from the code that rethrows it as another one: its message, and the
 * cause it hands to the new exception.
 */
public class ExceptionInfo
{
	ExceptionInfo(Throwable exception)
	{
		this.exception = exception;
	}

	public String message()
	{
		return exception.getMessage();
	}

	public void attachCause(Throwable target)
	{
		target.initCause(exception);
	}

	public String getMessage()
	{
		return message();
	}

	public void applyTo(Throwable target)
	{
		attachCause(target);
	}

	public void attachTo(Throwable target)
	{
		attachCause(target);
	}

	private final Throwable exception;
}
