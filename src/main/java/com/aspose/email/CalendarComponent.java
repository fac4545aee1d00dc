/*
 * Properties and nested items are kept in two separate lists. getChildren searches the nested
 * items depth-first, and write turns the whole tree into text, which toString returns.
 */
package com.aspose.email;

/**
 * An iCalendar component: its properties, then its sub-components, between BEGIN and END.
 */
class CalendarComponent extends CalendarItem
{
	private final PropertyList properties = new PropertyList();
	private final CalendarItemList children = new CalendarItemList();

	CalendarComponent()
	{
		// With no name given, the component is named VEVENT.
		this("VEVENT");
	}

	CalendarComponent(String name)
	{
		super(name);
	}

	PropertyList getProperties()
	{
		return properties;
	}

	CalendarItem getProperty(String name)
	{
		return properties.get(name);
	}

	void add(CalendarItem child)
	{
		children.add(child);
	}

	CalendarItemList getChildren(String name)
	{
		CalendarItemList list = new CalendarItemList();
		// Only the children list is searched, never the properties. The name test ignores case,
		// and a matching child is listed before any matches nested inside it.
		for (CalendarItem item : children)
		{
			if (item.getName().equalsIgnoreCase(name))
				list.add(item);
			if (item instanceof CalendarComponent)
				list.addAll(((CalendarComponent) item).getChildren(name));
		}
		return list;
	}

	@Override
	void write(StringBuilder sb)
	{
		// Properties are written before children, whatever order they were added in, and each line
		// ends in CRLF.
		sb.append("BEGIN:").append(getName()).append("\r\n");
		for (CalendarItem property : properties)
			property.write(sb);
		for (CalendarItem child : children)
			child.write(sb);
		sb.append("END:").append(getName()).append("\r\n");
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		write(sb);
		return sb.toString();
	}
}
