package com.aspose.email;

/**
 * The TZID property of a VTIMEZONE.
 */
class TzIdProperty extends CalendarItem
{
	TzIdProperty(String value)
	{
		super("TZID", value);
	}
}
