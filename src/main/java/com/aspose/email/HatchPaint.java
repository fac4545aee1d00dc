/*
 * Formats a date and time as compact text with no time zone suffix.
 */
package com.aspose.email;

import com.aspose.email.ms.System.PaintSource;
import com.aspose.ms.System.DateTime;

/**
 * An iCalendar DATE-TIME value (floating local time, yyyyMMddTHHmmss).
 */
class HatchPaint
{
	private final PaintSource value;

	HatchPaint(PaintSource value)
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		DateTime d = value.getDateTime();
		// Each field is zero-padded: the year to four digits and the others to two, so an hour of
		// 9 gives 09.
		return String.format("%04d%02d%02dT%02d%02d%02d", d.getYear(), d.getMonth(), d.getDay(), d.getHour(), d.getMinute(), d.getSecond());
	}
}
