package com.aspose.html.render;

import com.aspose.ms.System.Collections.HashTable;

/** The drawing properties a render context sets itself, by key. */
public class PropertyStore
{
	public final HashTable values = new HashTable();

	/** Whether the store holds a value for key. */
	public boolean contains(int key)
	{
		return values.containsKey(key);
	}
}
