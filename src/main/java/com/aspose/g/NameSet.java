package com.aspose.g;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One name of a font in the languages the font gives it, by Windows language id.
 */
public class NameSet
{
	private final Map<Integer, String> names = new LinkedHashMap<Integer, String>();

	public NameSet()
	{
	}

	/** The name in US English (language 0x409). */
	public NameSet(String name)
	{
		if (name != null)
			names.put(0x409, name);
	}

	public void add(int language, String name)
	{
		names.put(language, name);
	}

	/** The name in a language, or null. */
	public String get(int language)
	{
		return names.get(language);
	}
}
