package com.aspose.b;

/**
 * The name table of an enum: gives each value's name as CSS writes it.
 */
public class bk
{
	private final Class<?> enumType;

	public bk(Class<?> enumType)
	{
		this.enumType = enumType;
	}

	/** The CSS name of value, one of the table's enum values (REPEAT_X is written repeat-x). */
	public String a(Object value)
	{
		if (!enumType.isInstance(value))
		{
			throw new IllegalArgumentException("Not a value of " + enumType.getSimpleName());
		}
		return ((Enum<?>) value).name().toLowerCase().replace('_', '-');
	}
}
