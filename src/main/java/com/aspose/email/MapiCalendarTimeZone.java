package com.aspose.email;

import com.aspose.email.ms.System.PaintSource;
import com.aspose.email.ms.System.StringComparison;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Text.Encoding;

import java.util.Iterator;

/**
* 
* 
* Represents a time zone definition.
*/
public final class MapiCalendarTimeZone
{
    private String keyName;

    private MapiCalendarTimeZoneInfoCollection timeZoneRules;

    public String getKeyName()
    {
        return keyName;
    }

    public void setKeyName(String value)
    {
        keyName = value;
    }

    public MapiCalendarTimeZoneInfoCollection getTimeZoneRules()
    {
        return timeZoneRules;
    }

    public void setTimeZoneRules(MapiCalendarTimeZoneInfoCollection value)
    {
        timeZoneRules = value;
    }

    public MapiCalendarTimeZone()
    {
        timeZoneRules = new MapiCalendarTimeZoneInfoCollection();
    }

    /**
     * The result always holds exactly one rule, built from the given bytes.
     */
    static MapiCalendarTimeZone fromRuleBytes(byte[] timeZoneBytes)
    {
        MapiCalendarTimeZone timeZone = new MapiCalendarTimeZone();
        timeZone.timeZoneRules.add(MapiCalendarTimeZoneInfo.fromRuleBytes(timeZoneBytes));
        return timeZone;
    }

    /**
     * A null argument throws IllegalArgumentException.
     */
    static MapiCalendarTimeZone fromRecurrenceBytes(byte[] apptTimeZoneDefRecur)
    {
        if (apptTimeZoneDefRecur == null)
        {
            throw new com.aspose.email.ms.System.IllegalArgumentException("apptTimeZoneDefRecur");
        }

        MapiCalendarTimeZone timeZone = new MapiCalendarTimeZone();

        BinaryReader reader = new BinaryReader(new MemoryStream(apptTimeZoneDefRecur));
        try
        {
            reader.readBytes(2); // skip majorVersion and minorVersion
            int cbHeader;
            int cchKeyName;int cRules;
            // The stored size is counted from the end of the 4 bytes already read. A stored 10
            // gives cbHeader 14, the seek below goes to 12, and the rule count is read from bytes
            // 12 and 13, so rules start at 14.
            cbHeader = (reader.readUInt16() & 0xFFFF) + 4; // remember size of header
            reader.readBytes(2);
            cchKeyName = reader.readUInt16() & 0xFFFF;  // number of characters in keyName
            timeZone.keyName = Encoding.UNICODE.getString(reader.readBytes(cchKeyName * 2));
            
            // The seek is absolute, so the key name length does not move where the rule count is
            // read.
            reader.getBaseStream().setPosition(cbHeader - 2); // skip to the end of the header data structure

            // A count of 0 yields a time zone with no rules, for which writeTo writes nothing and
            // applyBias returns its input unchanged.
            cRules = (reader.readUInt16() & 0xFFFF); // number of RuleData structures

            // read RuleData structures and set time zone rules
            while (cRules > 0)
            {
                timeZone.timeZoneRules.add(MapiCalendarTimeZoneInfo.readFrom(reader));
                cRules--;
            }
            return timeZone;
        }
        finally
        {
            // The reader is closed even when parsing throws.
            if (reader != null)
                reader.close();
        }
    }

    //<summary>
    //Writes time zone data to the calendar.
    //</summary>
    //<param name="container">Writes time zone data to the container.</param>
    void writeTo(CalendarContainer container)
    {
        // With no rules nothing is written. Otherwise only the first rule becomes the VTIMEZONE.
        if (timeZoneRules == null || timeZoneRules.size() < 1)
            return;

        //Check if time zone has already been written
        CalendarItemList items = container.getChildren("VTIMEZONE");
        if (items != null && items.size() > 0)
        {
            Iterator iterator = items.iterator();
            while (iterator.hasNext())
            {
                CalendarItem item = (CalendarItem) iterator.next();
                // The key name is compared without regard to case, so one container gets at most
                // one VTIMEZONE per key name, however many recurrences write to it.
                if (item instanceof VTimeZoneComponent && StringHelper.equals(((VTimeZoneComponent)item).getTzIdProperty().getValue(), keyName, StringComparison.OrdinalIgnoreCase))
                {
                    return;
                }
            }
        }

        // Add core properties
        VTimeZoneComponent tz = ((MapiCalendarTimeZoneInfo) timeZoneRules.get(0)).getComponent();
        //Add key name as time zone id
        tz.getProperties().add(new TzIdProperty(keyName));

        container.getRootCalendar().add(tz);
    }
	
	/**
	 Applies timezone bias to given time.
	*/
	PaintSource applyBias(PaintSource inputTime)
	{
		// Without rules the same instance is returned unchanged.
		if (timeZoneRules == null || timeZoneRules.size() < 1) return inputTime;
		
		MapiCalendarTimeZoneInfo timeZoneInfo = (MapiCalendarTimeZoneInfo) timeZoneRules.get(0);

		// The input is converted to UTC, and its ticks are then reused with kind 2.
		PaintSource localTime = inputTime.toUtc();
		// same ticks, with time kind 2
		PaintSource utcTime = new PaintSource(localTime.getTicks(), 2L);

		//Don't apply any Daylight Saving Time offset if the time does not fall into DST boundaries
		if (timeZoneInfo.isDaylight(utcTime.toLocal()))
		{
			// Biases are in minutes and are subtracted. With a bias of 300 and a daylight bias of
			// -60 this adds -240 minutes. Only the first rule is consulted.
			return utcTime.addMinutes((double) (-timeZoneInfo.getBias() - timeZoneInfo.getDaylightBias()));
		}
		else
		{
			return utcTime.addMinutes((double) (-timeZoneInfo.getBias() - timeZoneInfo.getStandardBias()));
		}
	}
}
