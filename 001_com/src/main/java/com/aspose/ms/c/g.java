package com.aspose.ms.c;

import com.aspose.ms.lang.StringSwitchMap;

/** StringSwitchMap under the short name that 001's engines call it by. */
public class g
{
	private final StringSwitchMap map;

	public g(String... labels)
	{
		map = new StringSwitchMap(labels);
	}

	/** The label's position, or -1. */
	public int a(String value)
	{
		return map.of(value);
	}
}
