package com.aspose.ms.lang;

/**
 * Helpers for C# forms that Java lacks.
 */
public final class EmulationHelper
{
	private EmulationHelper()
	{
	}

	/** C# {@code value as T}: the value seen as the type, or null. */
	public static <T> T as(Object value, Class<T> cls)
	{
		return Operators.as(value, cls);
	}
}
