/*
 * Holds one ItemList for the object's lifetime and exposes it three ways: directly, as an untyped
 * enumerator, and as a typed iterator, each reading that same list.
 */
package com.aspose.css.properties.values.support;

import com.aspose.css.properties.values.support.base.IntEnumTypeA;
import com.aspose.i.collections.items.Item;
import com.aspose.i.collections.items.ItemList;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;

/** The items of a property's value list, handed out by an ItemList. */
public class EmfArcRecord implements IntEnumTypeA<Item>
{
	private final ItemList items = new ItemList();

	/**
	 * Returns the held list itself, so items a caller adds or removes show up in later
	 * enumerations.
	 */
	public final ItemList getItems()
	{
		return items;
	}

	public final IEnumerator getEnumerator()
	{
		return items.getEnumerator();
	}

	@Override
	public final IGenericEnumerator<Item> iterator()
	{
		return items.iterator();
	}
}
