package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The rows of a table from the top, and the closing row at the table's bottom edge.
 */
public class RowExCollection
{
	final ArrayList do__2 = new ArrayList();

	/**
	 * The number of rows (the closing row is not counted).
	 */
	public int getCount()
	{
		return do__2.size() - 1;
	}

	public RowEx get_Item(int index)
	{
		return (RowEx) do__2.get_Item(index);
	}
}
