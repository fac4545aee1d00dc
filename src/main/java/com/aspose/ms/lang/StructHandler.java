package com.aspose.ms.lang;

/**
 * Value-type handling registered with {@link TagValueCast#register}: a default value is a new instance
 * and a copy is a clone.
 */
public class StructHandler
{
	/** A new default instance of the value type. */
	public Object createDefault(Class<?> cls)
	{
		return Operators.createInstance(cls);
	}

	/** A copy of the value. */
	public Object copy(Object value)
	{
		if (value instanceof Struct)
			return ((Struct<?>) value).Clone();
		return value;
	}
}
