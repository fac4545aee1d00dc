package com.aspose.ms.adapters.collections.generic;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.List;

/// <summary>
/// A List filled with the elements of a java.util.List, in the same order. The elements are
/// copied: later changes to either list do not show in the other.
/// </summary>
/// <template name="T"/>
public class JavaListAdapter<T> extends List<T>
{
	public JavaListAdapter(java.util.List<T> list)
	{
		super(list == null ? 0 : list.size());
		if (list == null)
		{
			throw new ArgumentNullException("list");
		}
		for (T item : list)
		{
			addItem(item);
		}
	}
}
