package com.aspose.a.a;

/**
 * One source of an @font-face rule's src list (a() the location as written, b() its path without
 * query or fragment); d.a(enumType) gives the name table of an enum's values.
 */
public class d
{
	private final String location;

	public d(String location)
	{
		this.location = location;
	}

	/** The name table of enumType's values. */
	public static com.aspose.b.bk a(Class<?> enumType)
	{
		return new com.aspose.b.bk(enumType);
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
