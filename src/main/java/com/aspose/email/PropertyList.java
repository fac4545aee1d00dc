package com.aspose.email;

/**
 * The properties of a calendar component, in the order added.
 */
class PropertyList extends CalendarItemList
{
	CalendarItem get(String name)
	{
		for (CalendarItem item : this)
		{
			if (item.getName().equalsIgnoreCase(name))
				return item;
		}
		return null;
	}
}
