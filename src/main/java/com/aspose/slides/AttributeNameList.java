package com.aspose.slides;

/**
 * The XML names of an enumeration's values, in value order: names[i] stands for value
 * offset + i.
 */
class AttributeNameList
{
	final String[] names;
	final int offset;

	AttributeNameList(String[] names)
	{
		this(0, names);
	}

	AttributeNameList(int offset, String[] names)
	{
		this.offset = offset;
		this.names = names;
	}

	/**
	 * The value of a name, or -1 when the list does not hold it.
	 */
	int indexOf(String name)
	{
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(name))
			{
				return offset + i;
			}
		}
		return -1;
	}

	// Names the slides code calls these members by.
	int do__2(String name) { return indexOf(name); }
	String do__3(int value) { return nameOf(value); }

	String get(int value)
	{
		return nameOf(value);
	}

	/**
	 * The name of a value.
	 */
	String nameOf(int value)
	{
		int i = value - offset;
		if (i < 0 || i >= names.length)
		{
			throw new IllegalArgumentException("No name for value " + value);
		}
		return names[i];
	}
}
