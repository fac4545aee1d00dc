/*
 * Holds a calendar item's meeting attendees: a recipient collection decoded from a binary
 * property, the appointment's own recipient list, and two flags. The package-private constructor
 * fills all of these from a MapiMessage, while the public one starts with two empty collections
 * and both flags false. addRecipients later copies the appointment recipients into a calendar
 * component's property list.
 */
package com.aspose.email;

/**
* 
* 
* Represents the group of Meeting recipients for a MapiCalendar.
*/
public final class MapiCalendarAttendees
{
	public MapiCalendarAttendees()
	{
		recipients = new MapiRecipientCollection();
		appointmentRecipients = new MapiRecipientCollection();
	}

	MapiCalendarAttendees(MapiMessage msg)
	{
		byte[] recipientData = msg.tryGetPropertyData(msg.resolvePropertyTag(0x825D));
		// If the blob is missing or has zero length, recipients becomes an empty collection rather
		// than null.
		if (recipientData != null && recipientData.length > 0)
		{
			recipients = RecipientCollectionReader.read(recipientData);
		}
		else
		{
			recipients = new MapiRecipientCollection();
		}

		long propTag = msg.resolvePropertyTag(0x825A);
		// A missing boolean property comes back as null and is read as false. The getter is called
		// twice: once for the null check and once for the value.
		notAllowPropose = msg.getPropertyBoolean(propTag) != null && (boolean)msg.getPropertyBoolean(propTag);

		// This flag uses a fixed property tag and is not passed through resolvePropertyTag like
		// the named tags above.
		responseRequested = msg.getPropertyBoolean(0x0063000BL) != null && (boolean)msg.getPropertyBoolean(0x0063000BL);
		appointmentRecipients = msg.getRecipients();
	}

	private MapiRecipientCollection recipients;

	private MapiRecipientCollection appointmentRecipients;

	/**
	 Indicates whether the sender expects to receive a reply to the message.
	*/
	private boolean responseRequested;

	public boolean getResponseRequested()
	{
		return responseRequested;
	}

	public void setResponseRequested(boolean value)
	{
		responseRequested = value;
	}
	
	private boolean notAllowPropose;

	public boolean getNotAllowPropose()
	{
		return notAllowPropose;
	}

	public void setNotAllowPropose(boolean value)
	{
		notAllowPropose = value;
	}
	
	/**
	 Gets or sets MapiRecipientCollection of the appointment.
	*/
	public MapiRecipientCollection getAppointmentRecipients()
	{
		return appointmentRecipients;
	}

	public void setAppointmentRecipients(MapiRecipientCollection value)
	{
		appointmentRecipients = value;
	}
	
	// <summary>
	// Adds recipients to the given component
	// </summary>
	// <param name="calendarComponent">Calendar component to add to.</param>
	void addRecipients(CalendarComponent calendarComponent)
	{
		PropertyList props = calendarComponent.getProperties();
		// A null list, possible through setAppointmentRecipients, or an empty one adds nothing to
		// the component.
		if (appointmentRecipients != null && appointmentRecipients.size() > 0)
		{
			for (MapiRecipient recipient : (Iterable<MapiRecipient>) appointmentRecipients)
			{
				// The ORGANIZER check runs again for each recipient, so the flag passed is true
				// while the component lacks ORGANIZER and false once it has one.
				if (calendarComponent.getProperty("ORGANIZER") == null)
				{
					props.add(recipient.toCalendarRecipient(true));
				}
				else
				{
					props.add(recipient.toCalendarRecipient(false));
				}
			}
		}
	}
}
