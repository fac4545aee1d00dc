package com.aspose.email;

/**
 * Holds the root VCALENDAR component that calendar data is written into.
 */
class CalendarContainer
{
	private final CalendarComponent rootCalendar = new CalendarComponent("VCALENDAR");

	CalendarComponent getRootCalendar()
	{
		return rootCalendar;
	}

	/**
	 * Every item of that name at any depth under the root.
	 */
	CalendarItemList getChildren(String name)
	{
		return rootCalendar.getChildren(name);
	}

	/**
	 * The first item of that name, or null.
	 */
	CalendarItem getChild(String name)
	{
		CalendarItemList items = getChildren(name);
		return items.isEmpty() ? null : items.get(0);
	}

	@Override
	public String toString()
	{
		return rootCalendar.toString();
	}
}
