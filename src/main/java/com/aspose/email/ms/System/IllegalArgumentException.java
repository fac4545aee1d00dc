package com.aspose.email.ms.System;

/**
 * Thrown for a missing or wrong argument; names the parameter.
 */
public class IllegalArgumentException extends java.lang.IllegalArgumentException
{
	public IllegalArgumentException(String paramName)
	{
		super(paramName);
	}
}
