package com.aspose.ms.c;

import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

/** The cast helper under the short name that 001's engines call it by. */
public class d
{
	/** value as T (null when value is no T), through {@link Operators#as}: the callers test the result for null. */
	public static <T> T a(Object value, Class<T> cls)
	{
		return Operators.as(value, cls);
	}

	/** typeof(T), through {@link Operators#typeOf}. */
	public static Type a(Class<?> cls)
	{
		return Operators.typeOf(cls);
	}
}
