package com.aspose.email;

import com.aspose.email.ms.System.PaintSource;

/**
 * A changed occurrence of a recurring appointment (an ExceptionInfo of the recurrence blob): its
 * new start and end, the start it replaces, and the subject and location when they changed.
 */
final class RecurrenceItem
{
	private final PaintSource startDate;
	private final PaintSource endDate;
	private final PaintSource originalStartDate;
	private String subject;
	private String location;

	RecurrenceItem(PaintSource startDate, PaintSource endDate, PaintSource originalStartDate)
	{
		this.startDate = startDate;
		this.endDate = endDate;
		this.originalStartDate = originalStartDate;
	}

	PaintSource getOriginalStartDate()
	{
		return originalStartDate;
	}

	void setSubject(String subject)
	{
		this.subject = subject;
	}

	void setLocation(String location)
	{
		this.location = location;
	}

	/**
	 * Puts the occurrence's times, and its subject and location where they changed, on the
	 * appointment of the exception.
	 */
	void applyTo(MapiCalendar appointment)
	{
		appointment.setStartDate(startDate);
		appointment.setEndDate(endDate);
		if (subject != null)
			appointment.setSubject(subject);
		if (location != null)
			appointment.setLocation(location);
	}
}
