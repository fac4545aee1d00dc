package com.aspose.layout.collections;

import com.aspose.ms.System.Collections.ArrayList;

/** The elements first to last (inclusive) of an ArrayList, as a list that writes through to it. */
public class ListRange
{
	public final java.util.List<Object> items;

	public ListRange(final ArrayList list, final int first, final int last)
	{
		this.items = new java.util.AbstractList<Object>()
		{
			private int count = last - first + 1;

			@Override
			public Object get(int index)
			{
				return list.get_Item(first + index);
			}

			@Override
			public int size()
			{
				return count;
			}

			@Override
			public Object remove(int index)
			{
				Object item = list.get_Item(first + index);
				list.removeAt(first + index);
				count--;
				return item;
			}
		};
	}
}
