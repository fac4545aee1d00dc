package com.aspose.email;

/**
 * A recipient of a message: display name, e-mail address and recipient type.
 */
public final class MapiRecipient extends MapiPropertyContainer
{
	public MapiRecipient()
	{
	}

	public MapiRecipient(String displayName, String emailAddress)
	{
		setProperty(new MapiProperty(MapiPropertyTag.PR_DISPLAY_NAME_W, com.aspose.ms.System.Text.Encoding.UNICODE.getBytes(displayName)));
		setProperty(new MapiProperty(MapiPropertyTag.PR_EMAIL_ADDRESS_W, com.aspose.ms.System.Text.Encoding.UNICODE.getBytes(emailAddress)));
	}

	public String getDisplayName()
	{
		return getString(0x3001);
	}

	public String getEmailAddress()
	{
		return getString(0x3003);
	}

	/**
	 * The recipient as an ORGANIZER property or, when not the organizer, an ATTENDEE property.
	 */
	CalendarItem toCalendarRecipient(boolean organizer)
	{
		return new CalendarItem(organizer ? "ORGANIZER" : "ATTENDEE", "mailto:" + getEmailAddress());
	}
}
