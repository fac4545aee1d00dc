package com.aspose.email;

/**
 * An iCalendar item: a component (VEVENT, VTIMEZONE ...) or a property (NAME:VALUE). A property
 * holds its value as text; a component holds none.
 */
class CalendarItem
{
	private final String name;
	private String value;

	CalendarItem(String name)
	{
		this.name = name;
	}

	CalendarItem(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * The item as iCalendar text lines.
	 */
	void write(StringBuilder sb)
	{
		sb.append(name).append(':').append(getValue() == null ? "" : getValue()).append("\r\n");
	}
}
