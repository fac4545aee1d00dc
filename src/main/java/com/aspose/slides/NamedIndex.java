/*
 * Pairs a name with an int value and a separately set index. Equality and hashing use only the
 * name, while ordering uses only the value, so two equal-valued entries with different names
 * compare as 0.
 */
package com.aspose.slides;

class NamedIndex implements Comparable
{
	private String name;
	private int value;
	/**
	 * Stays 0 until setIndex is called, because the constructor does not set it.
	 */
	private int index;

	NamedIndex(String name, int value)
	{
		this.name = name;
		this.value = value;
	}

	String getName()
	{
		return this.name;
	}

	void setName(String newValue)
	{
		this.name = newValue;
	}

	int getValue()
	{
		return this.value;
	}

	void setValue(int newValue)
	{
		this.value = newValue;
	}

	int getIndex()
	{
		return this.index;
	}

	void setIndex(int newValue)
	{
		this.index = newValue;
	}

	// Orders by value, highest first.
	@Override
	public int compareTo(Object obj)
	{
		NamedIndex namedIndex = (NamedIndex) obj;

		// For example, this value 5 against another of 9 returns 1, which places the 9 first.
		if (namedIndex.getValue() == this.getValue())
		{
			return 0;
		}
		if (namedIndex.getValue() > this.getValue())
		{
			return 1;
		}
		return -1;
	}

	@Override
	public boolean equals(Object other)
	{
		NamedIndex b = (NamedIndex) other;
		return com.aspose.ms.System.StringHelper.areEqual(this.getName(), b.getName());
	}

	@Override
	public int hashCode()
	{
		return this.name.hashCode();
	}
}
