/*
 * A VTIMEZONE whose TZID property is returned cast to TzIdProperty.
 */
package com.aspose.email;

/**
 * A VTIMEZONE component.
 */
class VTimeZoneComponent extends CalendarComponent
{
	VTimeZoneComponent()
	{
		super("VTIMEZONE");
	}

	TzIdProperty getTzIdProperty()
	{
		return (TzIdProperty) getProperty("TZID");
	}
}
