package com.aspose.ms.System.a;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * ArrayList under the name 001's engines use.
 */
public class a_2 extends ArrayList
{
	public a_2()
	{
	}

	/** ArrayList(ICollection): a list holding the collection's items. */
	public a_2(com.aspose.ms.System.Collections.ICollection items)
	{
		super(items);
	}

	/** Sort. */
	public void n()
	{
		sort();
	}

	/** Sort(comparer). */
	public void a(java.util.Comparator comparer)
	{
		sort(comparer);
	}

	/** ToArray(type): the items in an array of the element type. */
	public com.aspose.ms.System.Array a(com.aspose.ms.System.Type type)
	{
		return toArray(type);
	}

	/** CopyTo(array): the items into the array from index 0. */
	public void a(com.aspose.ms.System.h_2 array)
	{
		for (int index = 0; index < size(); index++)
		{
			array.c(get_Item(index), index);
		}
	}
}
