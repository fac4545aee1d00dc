package com.aspose.slides.util;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.InvalidOperationException;

/**
 * Checks that fail with an exception: a broken state, a bad argument, or an element the reader does not expect.
 */
public final class Preconditions
{
	private Preconditions()
	{
	}

	public static void check(boolean condition)
	{
		if (!condition)
		{
			throw new InvalidOperationException();
		}
	}

	public static void checkArgument(boolean condition)
	{
		if (!condition)
		{
			throw new ArgumentException();
		}
	}

	public static void reportUnexpected(String name)
	{
		throw new InvalidOperationException(name);
	}
}
