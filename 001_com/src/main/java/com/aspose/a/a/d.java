package com.aspose.a.a;

/**
 * One source of an @font-face rule's src list (a() the location as written, b() its path without
 * query or fragment); d.a(enumType) gives the namer of an enum's values as CSS writes them.
 */
public class d
{
	private final String location;
	private final Class<?> enumType;

	public d(String location)
	{
		this.location = location;
		this.enumType = null;
	}

	private d(Class<?> enumType)
	{
		this.location = null;
		this.enumType = enumType;
	}

	/** The namer of enumType's values. */
	public static d a(Class<?> enumType)
	{
		return new d(enumType);
	}

	/** The CSS name of value, one of the namer's enum values. */
	public String a(Object value)
	{
		if (!enumType.isInstance(value))
		{
			throw new IllegalArgumentException("Not a value of " + enumType.getSimpleName());
		}
		return ((Enum<?>) value).name().toLowerCase();
	}

	/** The location as written in url(...). */
	public String a()
	{
		return location;
	}

	/** The location's path, without query or fragment. */
	public String b()
	{
		if (location == null)
		{
			return null;
		}
		String path = location;
		int cut = path.indexOf('?');
		if (cut >= 0)
		{
			path = path.substring(0, cut);
		}
		cut = path.indexOf('#');
		return cut >= 0 ? path.substring(0, cut) : path;
	}
}
