package com.aspose.html.runtime.storage;

import java.util.HashMap;
import java.util.Map;

/** Values kept per thread by key (the render contexts of the thread, …); getInstance() is the current thread's. */
public final class ContextStorage
{
	private static final ThreadLocal<ContextStorage> STORAGE = ThreadLocal.withInitial(ContextStorage::new);

	private final Map<String, Object> values = new HashMap<String, Object>();

	private ContextStorage()
	{
	}

	public static ContextStorage getInstance()
	{
		return STORAGE.get();
	}

	public boolean containsKey(String key)
	{
		return values.containsKey(key);
	}

	public Object get(String key)
	{
		return values.get(key);
	}

	public void set(String key, Object value)
	{
		values.put(key, value);
	}

	public void remove(String key)
	{
		values.remove(key);
	}
}
