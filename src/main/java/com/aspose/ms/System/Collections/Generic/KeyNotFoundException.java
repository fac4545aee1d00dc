package com.aspose.ms.System.Collections.Generic;

import com.aspose.ms.System.SystemException;

/// <summary>
/// Thrown when a key is not in a collection.
/// </summary>
public class KeyNotFoundException extends SystemException
{
	public KeyNotFoundException()
	{
		super("The given key was not present in the dictionary.");
	}

	public KeyNotFoundException(String message)
	{
		super(message);
	}

	public KeyNotFoundException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
