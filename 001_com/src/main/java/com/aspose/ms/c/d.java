package com.aspose.ms.c;

import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

/** The cast helper under the short name that 001's engines call it by. */
public class d
{
	/** (T) value, through {@link Operators#cast}. */
	public static <T> T a(Object value, Class<T> cls)
	{
		return Operators.cast(value, cls);
	}

	/** typeof(T), through {@link Operators#typeOf}. */
	public static Type a(Class<?> cls)
	{
		return Operators.typeOf(cls);
	}
}
