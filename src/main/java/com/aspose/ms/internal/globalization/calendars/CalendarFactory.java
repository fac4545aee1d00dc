package com.aspose.ms.internal.globalization.calendars;

import com.aspose.ms.System.Globalization.GregorianCalendar;
import com.aspose.ms.System.Globalization.msCalendar;

/**
 * The default calendar of a culture.
 */
public final class CalendarFactory
{
	private CalendarFactory()
	{
	}

	/** The calendar that a culture (by LCID) formats dates with: the Gregorian calendar. */
	public static msCalendar createCalendar(int lcid)
	{
		return new GregorianCalendar();
	}
}
