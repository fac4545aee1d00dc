package com.aspose.ms.System.a.a;

import com.aspose.ms.System.Collections.Generic.List;

/**
 * List&lt;T&gt; under the name 001's engines use; the members they call hand on to List's.
 */
public class l<T> extends List<T> implements i<T>
{
	/** Count. */
	public int b()
	{
		return size();
	}

	/** The item at index. */
	public T b(int index)
	{
		return get_Item(index);
	}

	/** Add. */
	public void c(T item)
	{
		addItem(item);
	}
}
