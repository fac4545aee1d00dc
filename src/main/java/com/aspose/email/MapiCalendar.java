/*
 * Start, end, subject and location are read from the message once, in the constructor. The getters
 * return these copies, and the setters change only the fields, not the message.
 */
package com.aspose.email;

import com.aspose.email.ms.System.PaintSource;

/**
 * An appointment (message class IPM.Appointment): its message, with start, end, subject and
 * location read from it and settable.
 */
public final class MapiCalendar
{
	private final MapiMessage message;
	private PaintSource startDate = new PaintSource();
	private PaintSource endDate = new PaintSource();
	private String subject;
	private String location;

	MapiCalendar(MapiMessage message)
	{
		this.message = message;
		// The one-element array lets loadClipValue hand a value back. It starts out holding the
		// field's default and is reused for the end date.
		PaintSource[] holder = {startDate};
		message.loadClipValue(message.resolvePropertyTag(0x820D), holder); // PidLidAppointmentStartWhole
		startDate = holder[0];
		holder[0] = endDate;
		message.loadClipValue(message.resolvePropertyTag(0x820E), holder); // PidLidAppointmentEndWhole
		endDate = holder[0];
		// Subject is read by its plain tag, while the start, end and location tags go through
		// resolvePropertyTag first.
		subject = message.getString(0x0037);
		location = message.tryGetPropertyString(message.resolvePropertyTag(0x8208));
	}

	public MapiMessage getMessage()
	{
		return message;
	}

	public java.util.Date getStartDate()
	{
		return startDate.toDate();
	}

	void setStartDate(PaintSource value)
	{
		startDate = value;
	}

	public java.util.Date getEndDate()
	{
		return endDate.toDate();
	}

	void setEndDate(PaintSource value)
	{
		endDate = value;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setSubject(String value)
	{
		subject = value;
	}

	public String getLocation()
	{
		return location;
	}

	public void setLocation(String value)
	{
		location = value;
	}
}
