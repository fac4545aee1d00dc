package com.aspose.email.private_.lang;

/**
 * The runtime's Operators under the name the MAPI calendar code uses.
 */
public final class Operators
{
	private Operators() {}

	public static <T> T as(Object value, Class<T> cls)
	{
		return com.aspose.ms.lang.Operators.as(value, cls);
	}
}
