package com.aspose.common.enums;

import java.util.Locale;

/**
 * The names of an enum's constants as CSS and the markup write them: lower case, words joined by
 * hyphens (LOWER_ALPHA is "lower-alpha").
 */
public final class EnumMetadata
{
	private final Class<? extends Enum<?>> type;

	private EnumMetadata(Class<? extends Enum<?>> type)
	{
		this.type = type;
	}

	/** The names of the constants of type. */
	public static EnumMetadata forType(Class<? extends Enum<?>> type)
	{
		return new EnumMetadata(type);
	}

	/** The name of value, a constant of the type. */
	public String nameOf(Object value)
	{
		if (!type.isInstance(value))
		{
			throw new IllegalArgumentException(value + " is not a constant of " + type.getName());
		}
		return ((Enum<?>) value).name().toLowerCase(Locale.ROOT).replace('_', '-');
	}
}
