package com.aspose.ms.System.Collections.Specialized;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IEnumerator;

/**
 * A table of string values by string key. Keys ignore case and are kept in lower case.
 */
public class StringDictionary
{
	private final Hashtable table = new Hashtable();

	private static String toKey(String key)
	{
		if (key == null)
		{
			throw new ArgumentNullException("key");
		}
		return key.toLowerCase(java.util.Locale.ROOT);
	}

	public int getCount()
	{
		return table.size();
	}

	/**
	 * The value of the key, or null when the key is missing.
	 */
	public String get_Item(String key)
	{
		return (String) table.get_Item(toKey(key));
	}

	public void set_Item(String key, String value)
	{
		table.set_Item(toKey(key), value);
	}

	public void addItem(String key, String value)
	{
		table.addItem(toKey(key), value);
	}

	public void removeItem(String key)
	{
		table.removeItem(toKey(key));
	}

	public boolean containsKey(String key)
	{
		return table.containsKey(toKey(key));
	}

	public void clear()
	{
		table.clear();
	}

	/**
	 * The keys, in lower case.
	 */
	public ICollection getKeys()
	{
		return table.getKeys();
	}

	public ICollection getValues()
	{
		return table.getValues();
	}

	/**
	 * Enumerates the entries as DictionaryEntry values.
	 */
	public IEnumerator iterator()
	{
		return table.iterator();
	}
}
