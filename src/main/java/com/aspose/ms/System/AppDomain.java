package com.aspose.ms.System;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The one application domain of a Java process, with its named data slots.
 */
public final class AppDomain
{
	private static final AppDomain current = new AppDomain();

	private final ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<String, Object>();

	private AppDomain()
	{
	}

	public static AppDomain getCurrentDomain()
	{
		return current;
	}

	/** The value stored under name, or null. */
	public Object getData(String name)
	{
		if (name == null)
			throw new ArgumentNullException("name");
		return data.get(name);
	}

	/** Stores value under name; a null value removes the slot. */
	public void setData(String name, Object value)
	{
		if (name == null)
			throw new ArgumentNullException("name");
		if (value == null)
			data.remove(name);
		else
			data.put(name, value);
	}
}
