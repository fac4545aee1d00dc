/*
 * Holds a meeting's recurrence: clip start and end times, two time-zone structures, an exception
 * flag and a recurrence pattern. The package constructor reads these from MapiMessage properties.
 * It then walks the embedded appointment attachments and applies the pattern's recurrence items to
 * them in order. writeRecurrence turns the stored data into calendar output, writing the time zone
 * first and then an RRULE property on the VEVENT component, so it needs recurrencePattern to be
 * set.
 */
package com.aspose.email;

import com.aspose.email.ms.System.PaintSource;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Text.Encoding;

import java.util.Date;

/**
* 
* 
* Contains information about a recurring Meeting.
*/

public final class MapiCalendarEventRecurrence
{
    private PaintSource clipStartValue;

    private PaintSource clipEndValue;

    private MapiCalendarTimeZone timeZone;

    private MapiCalendarTimeZone appointmentTimeZone;

    private MapiCalendarRecurrencePattern recurrencePattern;

    public MapiCalendarEventRecurrence()
    {
        clipStartValue = new PaintSource();
        clipEndValue = new PaintSource();
    }

    MapiCalendarEventRecurrence(MapiMessage msg)
    {
        clipStartValue = new PaintSource();
        clipEndValue = new PaintSource();

        long propTag = msg.resolvePropertyTag(0x000A);
        // A missing boolean property is null and counts as false.
        exception = msg.getPropertyBoolean(propTag) != null && (boolean)msg.getPropertyBoolean(propTag);

        // the loaded value is returned in the holder array and copied into the clip field
        long clipStartTag = msg.resolvePropertyTag(0x8235);
        PaintSource[] clipStartHolder = {clipStartValue};
        msg.loadClipValue(clipStartTag, clipStartHolder);
        clipStartHolder[0].assignFrom(clipStartValue);

        long clipEndTag = msg.resolvePropertyTag(0x8236);
        PaintSource[] clipEndHolder = {clipEndValue};
        msg.loadClipValue(clipEndTag, clipEndHolder);
        clipEndHolder[0].assignFrom(clipEndValue);

        byte[] timeZoneBytes = msg.tryGetPropertyData(msg.resolvePropertyTag(0x8233));
        // A blob of 47 bytes or fewer is ignored and timeZone stays null. Longer data is parsed as
        // a single rule, with the key name taken from a separate string property.
        if (timeZoneBytes != null && timeZoneBytes.length > 47)
        {
            timeZone = MapiCalendarTimeZone.fromRuleBytes(timeZoneBytes);
            timeZone.setKeyName(msg.tryGetPropertyString(msg.resolvePropertyTag(0x8234)));
        }

        byte[] appointmentTimeZoneBytes = msg.tryGetPropertyData(msg.resolvePropertyTag(0x8260));
        // Unlike the rule bytes, any non-null blob is parsed here, and fromRecurrenceBytes reads
        // the key name and rule list from inside the blob itself.
        if (appointmentTimeZoneBytes != null)
        {
            appointmentTimeZone = MapiCalendarTimeZone.fromRecurrenceBytes(appointmentTimeZoneBytes);
        }

        byte[] patternBytes = msg.tryGetPropertyData(msg.resolvePropertyTag(0x8216));
        // With no pattern property, recurrencePattern stays null: the attachment loop applies no
        // items and writeRecurrence cannot build a rule.
        if (patternBytes != null)
        {
            recurrencePattern = PatternReader.readRecurrencePattern(patternBytes);
        }

        //Get RecurrenceItems for the MapiCalendarRecurrencePattern by parsing attached messages
        int attachmentPosition = 0;
        for (MapiAttachment attachment : (Iterable<MapiAttachment>) msg.getAttachments())
        {
            // Only attachments whose object data is an Outlook message and that carry boolean
            // property 0x7FFE000B, present and true, are parsed; all others are skipped without
            // advancing the position.
            if (attachment.getObjectData() != null && attachment.getObjectData().isOutlookMessage()
                    && attachment.getProperties().contains(0x7FFE000BL) && attachment.getPropertyBoolean(0x7FFE000BL))
            {
                MemoryStream stream = new MemoryStream();
                try
                {
                    attachment.saveTo(stream);
                    MapiMessage attachedMsg = MapiMessage.fromStream(stream);

                    //attachedMsg should be MapiCalendar, so that it can be casted to MapiCalendar later
                    if ("IPM.OLE.CLASS.{00061055-0000-0000-C000-000000000046}".equals(attachedMsg.getMessageClass()))
                    {
                        // The message class is stored as Unicode or ASCII bytes depending on
                        // whether the store supports Unicode, and the matching property tag is
                        // chosen to go with it.
                        attachedMsg.setProperty(attachedMsg.isStoreUnicodeOk()
                            ? new MapiProperty(MapiPropertyTag.PR_MESSAGE_CLASS_W, Encoding.UNICODE.getBytes("IPM.Appointment"))
                            : new MapiProperty(MapiPropertyTag.PR_MESSAGE_CLASS, Encoding.ASCII.getBytes("IPM.Appointment")));

                        MapiCalendar attAppointment = (MapiCalendar)attachedMsg.toMapiMessageItem();

                        //set RecurrenceItems for the MapiCalendarRecurrencePattern
                        if (recurrencePattern != null && recurrencePattern.getItems().size() > attachmentPosition)
                        {
                            ((RecurrenceItem)recurrencePattern.getItems().get(attachmentPosition)).applyTo(attAppointment);
                            attachmentPosition++;
                        }
                    }
                }
                finally
                {
                    // The memory stream is closed even when parsing or casting throws.
                    if (stream != null)
                        stream.close();
                }
            }
        }
    }

    public MapiCalendarRecurrencePattern getRecurrencePattern()
    {
        return recurrencePattern;
    }

    public void setRecurrencePattern(MapiCalendarRecurrencePattern value)
    {
        recurrencePattern = value;
    }
	
	/**
	 Gets or sets TimeZoneDefinition appointment data structure
	*/
	public MapiCalendarTimeZone getAppointmentTimeZoneDefinitionRecur()
	{
		return appointmentTimeZone;
	}

	public void setAppointmentTimeZoneDefinitionRecur(MapiCalendarTimeZone value)
	{
		appointmentTimeZone = value;
	}
	
	/**
	 Gets or sets TimeZoneInformation structure
	*/
	public MapiCalendarTimeZone getTimeZoneStruct()
	{
		return timeZone;
	}

	public void setTimeZoneStruct(MapiCalendarTimeZone value)
	{
		timeZone = value;
	}
	
	/**
	 This member is TRUE if this recurrence behavior exists to represent a modified 
	 occurrence of the recurring event and represents the original date and time of the modified occurrence.
	*/
	private boolean exception;

	/**
	 * isException(boolean) is the setter for this flag; it is an overload sharing the getter's
	 * name.
	 */
	public boolean isException()
	{
		return exception;
	}

	public void isException(boolean value)
	{
		exception = value;
	}


    PaintSource getClipStartValue() 
    {
        return clipStartValue;
    }

    public Date getClipStart()
    {
        return getClipStartValue().toDate();
    }

    void applyClipStart(PaintSource value)
    {
        value.assignFrom(clipStartValue);
    }

    /**
     * The Date is turned into a PaintSource and handed to applyClipStart, the same path package
     * code takes when it already holds a PaintSource.
     */
    public void setClipStart(Date value)
    {
        applyClipStart(PaintSource.fromDate(value));
    }

    PaintSource getClipEndValue()
    {
        return clipEndValue;
    }

    public Date getClipEnd()
    {
        return getClipEndValue().toDate();
    }

    void applyClipEnd(PaintSource value)
    {
        value.assignFrom(clipEndValue);
    }

    public void setClipEnd(Date value)
    {
        applyClipEnd(PaintSource.fromDate(value));
    }

    //<summary>
    //Writes full recurrence to the container.
    //</summary>
    //<param name="container">Container to write to.</param>
    void writeRecurrence(CalendarContainer container)
    {
        // A null timeZone writes no VTIMEZONE. writeTo also returns early when a VTIMEZONE with
        // the same key name, compared case-insensitively, already exists.
        if (timeZone != null)
        {
            timeZone.writeTo(container);
        }

        // The container's VEVENT child is reused if it is a CalendarComponent. Otherwise an empty
        // component is created and added to the root calendar, so the rule always has a parent.
        CalendarComponent rootComponent = com.aspose.ms.lang.Operators.as(container.getChild("VEVENT"), CalendarComponent.class);
        if (rootComponent == null)
        {
            rootComponent = new CalendarComponent();
            container.getRootCalendar().add(rootComponent);
        }

        PropertyList props = rootComponent.getProperties();
        
        // The rule carries COUNT only for EndAfterNOccurrences, through getRuleCount. For
        // EndAfterDate, UNTIL is set from the clip end converted to local time. None and NeverEnd
        // get neither, so the rule has no end.
        EmptyStroke recurrenceRule = recurrencePattern.toRecurrenceRule();
        if (recurrencePattern.getEndType() == MapiCalendarRecurrenceEndType.EndAfterDate)
        {
            recurrenceRule.setUntil(new HatchPaint(clipEndValue.toLocal()));
        }

        props.add(new  RecurrenceProperty(recurrenceRule));
    }
}
