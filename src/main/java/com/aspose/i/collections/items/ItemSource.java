package com.aspose.i.collections.items;

import com.aspose.ms.System.Collections.Generic.List;

/**
 * Holds the records of a collection in order.
 */
public abstract class ItemSource
{
	private final List<Record> records = new List<Record>();

	public final List<Record> getRecords()
	{
		return records;
	}
}
