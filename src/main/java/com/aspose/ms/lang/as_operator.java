package com.aspose.ms.lang;

/**
 * The C# {@code as} operator.
 */
public final class as_operator
{
	private as_operator()
	{
	}

	/** The value seen as the type, or null. */
	public static <T> T as(Object value, Class<T> cls)
	{
		return Operators.as(value, cls);
	}
}
