package com.aspose.flow.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Properties by text range: each entry holds the properties of the text from the previous
 * entry's end up to its own end position (CP).
 */
public class PropertyRuns<T>
{
	protected final List<Long> ends = new ArrayList<Long>();
	protected final List<T> items = new ArrayList<T>();

	public void addAt(T item, long position)
	{
		ends.add(position);
		items.add(item);
	}

	public T getLast()
	{
		return items.isEmpty() ? null : items.get(items.size() - 1);
	}

	public int getCount()
	{
		return items.size();
	}

	public long getEnd(int index)
	{
		return ends.get(index);
	}

	public T get(int index)
	{
		return items.get(index);
	}
}
