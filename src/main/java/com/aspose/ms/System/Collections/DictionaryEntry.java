package com.aspose.ms.System.Collections;

/**
 * A key/value pair of a non-generic dictionary. A value type: Clone and CloneTo copy its fields.
 */
public final class DictionaryEntry
{
	private Object key;
	private Object value;

	public DictionaryEntry()
	{
	}

	public DictionaryEntry(Object key, Object value)
	{
		this.key = key;
		this.value = value;
	}

	public Object getKey()
	{
		return key;
	}

	public void setKey(Object key)
	{
		this.key = key;
	}

	public Object getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	public void CloneTo(DictionaryEntry dst)
	{
		dst.key = key;
		dst.value = value;
	}

	public DictionaryEntry Clone()
	{
		return new DictionaryEntry(key, value);
	}

	/**
	 * A copy of this value, as an object to store.
	 */
	public Object box()
	{
		return Clone();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof DictionaryEntry))
		{
			return false;
		}
		DictionaryEntry other = (DictionaryEntry) obj;
		return java.util.Objects.equals(key, other.key) && java.util.Objects.equals(value, other.value);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(key, value);
	}
}
