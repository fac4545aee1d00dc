package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The columns of a table from the left, and the closing column at the table's right edge.
 */
public class ColumnExCollection
{
	final ArrayList do__2 = new ArrayList();

	/**
	 * The number of columns (the closing column is not counted).
	 */
	public int getCount()
	{
		return do__2.size() - 1;
	}

	public ColumnEx get_Item(int index)
	{
		return (ColumnEx) do__2.get_Item(index);
	}
}
