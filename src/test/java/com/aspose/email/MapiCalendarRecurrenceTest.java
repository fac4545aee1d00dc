/*
 * Builds little-endian recurrence, exception and time zone blobs by hand and checks what
 * PatternReader, MapiCalendarTimeZone and the calendar writers make of them. Blob packs fields in
 * call order, pattern lays out one recurrence pattern, and some tests append exception data to it
 * or parse a type-specific part on its own. Results are compared as RRULE text, container contents
 * or parsed values, so changing the field order in pattern shifts what every reader test sees.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.jupiter.api.Test;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.email.ms.System.PaintSource;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.IO.MemoryStream;

/**
 * MAPI calendar recurrence: recurrence blobs built here (RecurrencePattern layout, little-endian)
 * read into patterns and written as iCalendar RRULEs, time zone blobs, attendees.
 */
public class MapiCalendarRecurrenceTest
{
	/**
	 * Fields are appended in call order to a fixed 512-byte little-endian buffer; each writer
	 * returns this so a blob reads left to right, and a blob longer than 512 bytes overflows the
	 * buffer with an exception.
	 */
	private static final class Blob
	{
		final ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
		Blob u16(int v) { b.putShort((short) v); return this; }
		/**
		 * Takes a long so that unsigned 32-bit values and negative ones such as -60 both fit; the
		 * cast keeps the low 32 bits.
		 */
		Blob u32(long v) { b.putInt((int) v); return this; }
		/**
		 * Copies only the bytes written so far; flip leaves no room after them, so call this once,
		 * after the last field.
		 */
		byte[] bytes() { byte[] r = new byte[b.position()]; b.flip(); b.get(r); return r; }
	}

	/**
	 * Overload with a zero start date, for patterns whose rule doesn't depend on the start month.
	 */
	private static byte[] pattern(int frequency, int type, long period, long[] specific, int endType, long count)
	{
		return pattern(frequency, type, period, specific, endType, count, 0);
	}

	private static byte[] pattern(int frequency, int type, long period, long[] specific, int endType, long count, long startDate)
	{
		// Fixed header in field order: two version words, frequency, pattern type, then zeroed
		// fields on either side of the period.
		Blob blob = new Blob().u16(0x3004).u16(0x3004).u16(frequency).u16(type).u16(0).u32(0).u32(period).u32(0);
		// The specific values sit between header and end fields, so their count moves the end
		// type: none for daily, one for a month day, two (day mask and occurrence) for month-nth.
		for (long v : specific)
			blob.u32(v);
		// End type and count, three zero fields, the start date in minutes and a final zero; any
		// exception data is appended after this by the caller.
		return blob.u32(endType).u32(count).u32(0).u32(0).u32(0).u32(startDate).u32(0).bytes();
	}

	/**
	 * Mask 0x22 sets bits 1 and 5, read as MO,FR with bit 0 as Sunday, and occurrence 5 comes out
	 * as BYSETPOS=-1, the last one.
	 */
	@Test
	public void recurrenceBlobBecomesRRule()
	{
		// every last Monday and Friday of the month, 10 times
		MapiCalendarRecurrencePattern nth = PatternReader.readRecurrencePattern(pattern(0x200C,
				MapiCalendarRecurrencePatternType.MonthNth, 1, new long[] {0x22, 5},
				MapiCalendarRecurrenceEndType.EndAfterNOccurrences, 10));
		// Month-nth blobs get their own subclass, the one that reads the two specific values.
		assertTrue(nth instanceof MapiCalendarMonthlyNthRecurrencePattern);
		assertEquals("FREQ=MONTHLY;COUNT=10;BYDAY=MO,FR;BYSETPOS=-1", nth.toRecurrenceRule().toString());

		// day 15 every second year
		MapiCalendarRecurrencePattern monthly = PatternReader.readRecurrencePattern(pattern(0x200D,
				MapiCalendarRecurrencePatternType.Month, 24, new long[] {15},
				MapiCalendarRecurrenceEndType.NeverEnd, 0));
		// The frequency field makes this yearly, and the 24-month period divided by 12 gives
		// INTERVAL=2.
		assertEquals(MapiCalendarRecurrenceFrequency.Yearly, monthly.getFrequency());
		assertEquals("FREQ=YEARLY;INTERVAL=2;BYMONTHDAY=15", monthly.toRecurrenceRule().toString());

		// every second day (2880 minutes) until the clip end
		MapiCalendarEventRecurrence recurrence = new MapiCalendarEventRecurrence();
		// Daily periods are stored in minutes: 2880 / 1440 gives the period of 2 days checked
		// below.
		recurrence.setRecurrencePattern(PatternReader.readRecurrencePattern(pattern(0x200A,
				MapiCalendarRecurrencePatternType.Day, 2880, new long[0],
				MapiCalendarRecurrenceEndType.EndAfterDate, 5)));
		assertEquals(2, recurrence.getRecurrencePattern().getPeriod());
		Date end = DateTime.toJava(new DateTime(2027, 3, 4, 9, 30, 0, 0, 2));
		// With the end-by-date type, UNTIL is taken from this clip end; the count of 5 in the blob
		// appears nowhere in the rule.
		recurrence.setClipEnd(end);
		assertEquals(end, recurrence.getClipEnd());
		CalendarContainer container = new CalendarContainer();
		// Writing adds a VEVENT holding the RRULE; UNTIL carries no zone suffix and precedes
		// INTERVAL.
		recurrence.writeRecurrence(container);
		assertEquals("FREQ=DAILY;UNTIL=20270304T093000;INTERVAL=2",
				((CalendarComponent) container.getChild("VEVENT")).getProperty("RRULE").getValue());
		assertTrue(container.toString().contains("\r\nRRULE:FREQ=DAILY;UNTIL=20270304T093000;INTERVAL=2\r\n"), container.toString());
	}

	/**
	 * With the never-end type the count field (10 here) is ignored, so no COUNT appears; a period
	 * of 1440 minutes is one day and gives no INTERVAL.
	 */
	@Test
	public void neverEndingPatternHasNoCount()
	{
		int never = MapiCalendarRecurrenceEndType.NeverEnd;
		assertEquals("FREQ=MONTHLY;BYDAY=MO,FR;BYSETPOS=-1", PatternReader.readRecurrencePattern(pattern(0x200C,
				MapiCalendarRecurrencePatternType.MonthNth, 1, new long[] {0x22, 5}, never, 10)).toRecurrenceRule().toString());
		assertEquals("FREQ=MONTHLY;BYMONTHDAY=15", PatternReader.readRecurrencePattern(pattern(0x200C,
				MapiCalendarRecurrencePatternType.Month, 1, new long[] {15}, never, 10)).toRecurrenceRule().toString());
		assertEquals("FREQ=DAILY", PatternReader.readRecurrencePattern(pattern(0x200A,
				MapiCalendarRecurrencePatternType.Day, 1440, new long[0], never, 10)).toRecurrenceRule().toString());
	}

	@Test
	public void yearlyNthPatternKeepsItsMonth()
	{
		// every second Tuesday of March (the start date's month), 5 times
		long start = (new DateTime(2026, 3, 10).getTicks() - new DateTime(1601, 1, 1).getTicks()) / DateTime.TicksPerMinute;
		// The start is minutes since the 1601 epoch, and BYMONTH=3 comes from it, as the specific
		// values hold only mask 0x04 (bit 2, TU) and occurrence 2; the 12-month period gives no
		// INTERVAL.
		assertEquals("FREQ=YEARLY;COUNT=5;BYDAY=TU;BYMONTH=3;BYSETPOS=2", PatternReader.readRecurrencePattern(pattern(0x200D,
				MapiCalendarRecurrencePatternType.MonthNth, 12, new long[] {0x04, 2},
				MapiCalendarRecurrenceEndType.EndAfterNOccurrences, 5, start)).toRecurrenceRule().toString());
	}

	@Test
	public void weeklyBlobIsRejected()
	{
		// Week-type blobs make the reader throw IllegalArgumentException rather than return a
		// pattern.
		assertThrows(IllegalArgumentException.class, () -> PatternReader.readRecurrencePattern(pattern(0x200B,
				MapiCalendarRecurrencePatternType.Week, 1, new long[] {0x02},
				MapiCalendarRecurrenceEndType.NeverEnd, 0)));
	}

	/** A daily pattern with no end, followed by the exception data in tail. */
	private static MapiCalendarRecurrencePattern dailyWithExceptions(Blob tail)
	{
		// Pattern bytes then tail in one array, so the reader parses the exception data straight
		// after the recurrence fields.
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		all.writeBytes(pattern(0x200A, MapiCalendarRecurrencePatternType.Day, 1440, new long[0],
				MapiCalendarRecurrenceEndType.NeverEnd, 0));
		all.writeBytes(tail.bytes());
		return PatternReader.readRecurrencePattern(all.toByteArray());
	}

	@Test
	public void exceptionInfoFollowsPattern()
	{
		// Minutes since the 1601 epoch, the unit the exception records use for their start, end
		// and original start.
		long minutes = (new DateTime(2026, 5, 1, 10, 0, 0).getTicks() - new DateTime(1601, 1, 1).getTicks()) / DateTime.TicksPerMinute;
		// Two version values, start and end minute of the day (600 is 10:00, 660 is 11:00), one
		// exception, its three times, flags 0x0001 for a changed subject, then two lengths: one
		// more than the subject's characters, then the characters.
		Blob tail = new Blob().u32(0x3006).u32(0x3009).u32(600).u32(660).u16(1)
				.u32(minutes).u32(minutes + 30).u32(minutes).u16(0x0001).u16(4).u16(3);
		// Blob has no string writer, so the subject bytes go into its buffer directly.
		tail.b.put("New".getBytes(StandardCharsets.US_ASCII));
		MapiCalendarRecurrencePattern p = dailyWithExceptions(tail);
		assertEquals(1, p.getItems().size());
		RecurrenceItem item = (RecurrenceItem) p.getItems().get(0);
		// The original start must map from minutes back to the same ticks.
		assertEquals(new DateTime(2026, 5, 1, 10, 0, 0).getTicks(), item.getOriginalStartDate().getTicks());
	}

	@Test
	public void exceptionColourIsReadBeforeTheNextException()
	{
		long minutes = (new DateTime(2026, 5, 1, 10, 0, 0).getTicks() - new DateTime(1601, 1, 1).getTicks()) / DateTime.TicksPerMinute;
		// the first exception has a changed subject ("Café" in Windows-1252) and appointment colour 3
		Blob tail = new Blob().u32(0x3006).u32(0x3009).u32(600).u32(660).u16(2)
				.u32(minutes).u32(minutes + 30).u32(minutes).u16(0x0101).u16(5).u16(4);
		// Windows-1252 encodes é as a single byte, so the 4-character subject takes the 4 bytes
		// that the second length gives.
		tail.b.put("Caf\u00e9".getBytes(java.nio.charset.Charset.forName("windows-1252")));
		// Colour 3 follows the subject, then the second exception one day (1440 minutes) later
		// with flags 0; if the colour were not consumed, every field of the second exception would
		// be read four bytes off.
		tail.u32(3).u32(minutes + 1440).u32(minutes + 1470).u32(minutes + 1440).u16(0);
		MapiCalendarRecurrencePattern p = dailyWithExceptions(tail);
		assertEquals(2, p.getItems().size());
		MapiCalendar appointment = new MapiCalendar(new MapiMessage());
		((RecurrenceItem) p.getItems().get(0)).applyTo(appointment);
		// applyTo copied the subject, decoded from Windows-1252, onto the appointment.
		assertEquals("Caf\u00e9", appointment.getSubject());
		assertEquals(new DateTime(2026, 5, 2, 10, 0, 0).getTicks(), ((RecurrenceItem) p.getItems().get(1)).getOriginalStartDate().getTicks());
	}

	@Test
	public void monthlyNthReadsOwnEightBytes()
	{
		MapiCalendarMonthlyNthRecurrencePattern p = new MapiCalendarMonthlyNthRecurrencePattern();
		// readPattern reads just the two specific values from the stream it is given; 0x41 sets
		// bits 0 and 6, giving SU and SA.
		p.readPattern(new BinaryReader(new MemoryStream(new Blob().u32(0x41).u32(2).bytes())));
		// The period is not among those bytes, so INTERVAL=3 comes from this call.
		p.setPeriod(3);
		assertEquals("FREQ=MONTHLY;INTERVAL=3;BYDAY=SU,SA;BYSETPOS=2", p.toRecurrenceRule().toString());
	}

	private static Blob systemTime(Blob b, int month, int dayOfWeek, int nth)
	{
		// A SYSTEMTIME-shaped 16-byte entry: year 0, month, day of week, occurrence within the
		// month, hour 2, then zero minutes, seconds and milliseconds.
		return b.u16(0).u16(month).u16(dayOfWeek).u16(nth).u16(2).u16(0).u16(0).u16(0);
	}

	@Test
	public void timeZoneBlobs()
	{
		// TimeZoneStruct: UTC-5, daylight from the 2nd Sunday of March to the 1st Sunday of November
		Blob rule = new Blob().u32(300).u32(0).u32(-60).u16(0);
		// Biases in minutes: 300 base, 0 standard, -60 daylight, then the standard year word; the
		// standard change date follows, and a daylight year word separates it from the daylight
		// date.
		systemTime(rule, 11, 0, 1).u16(0);
		systemTime(rule, 3, 0, 2);
		MapiCalendarTimeZone tz = MapiCalendarTimeZone.fromRuleBytes(rule.bytes());
		MapiCalendarTimeZoneInfo info = (MapiCalendarTimeZoneInfo) tz.getTimeZoneRules().get(0);
		assertEquals(300, info.getBias());
		assertTrue(info.isDaylight(new PaintSource(new DateTime(2026, 7, 1))));
		assertFalse(info.isDaylight(new PaintSource(new DateTime(2026, 3, 8, 1, 0, 0))));
		// The change hour is 2 in systemTime, so an hour before it on the switch day is still
		// standard time and the hour itself is daylight.
		assertTrue(info.isDaylight(new PaintSource(new DateTime(2026, 3, 8, 2, 0, 0))));
		assertFalse(info.isDaylight(new PaintSource(new DateTime(2026, 12, 1))));

		tz.setKeyName("Eastern");
		CalendarContainer container = new CalendarContainer();
		tz.writeTo(container);
		// Written twice on purpose: the container must still hold one VTIMEZONE and one DAYLIGHT.
		tz.writeTo(container);
		assertEquals(1, container.getChildren("VTIMEZONE").size());
		assertEquals(1, container.getChildren("DAYLIGHT").size());

		// TimeZoneDefinition: header, key name, two TZRules
		String key = "Eastern";
		Blob def = new Blob();
		def.b.put((byte) 2).put((byte) 1);
		// 6 + 2 * length counts three 16-bit fields and the UTF-16 key: 6 + 14 = 20 for the
		// 7-character key.
		def.u16(6 + 2 * key.length()).u16(2).u16(key.length());
		def.b.put(key.getBytes(StandardCharsets.UTF_16LE));
		def.u16(2);
		for (int bias : new int[] {300, 360})
		{
			def.b.put((byte) 2).put((byte) 1);
			def.u16(0x3E).u16(0).u16(2026);
			def.b.put(new byte[14]);
			def.u32(bias).u32(0).u32(-60);
			systemTime(def, 11, 0, 1);
			systemTime(def, 3, 0, 2);
		}
		// The second rule's bias of 360 comes back at index 1, so rules keep their blob order; a
		// null array is rejected with IllegalArgumentException.
		MapiCalendarTimeZone recur = MapiCalendarTimeZone.fromRecurrenceBytes(def.bytes());
		assertEquals(key, recur.getKeyName());
		assertEquals(2, recur.getTimeZoneRules().size());
		assertEquals(360, ((MapiCalendarTimeZoneInfo) recur.getTimeZoneRules().get(1)).getBias());
		assertThrows(IllegalArgumentException.class, () -> MapiCalendarTimeZone.fromRecurrenceBytes(null));
	}

	@Test
	public void attendeesFirstIsOrganizer()
	{
		MapiCalendarAttendees attendees = new MapiCalendarAttendees();
		attendees.getAppointmentRecipients().add(new MapiRecipient("Ann", "ann@example.org"));
		attendees.getAppointmentRecipients().add(new MapiRecipient("Bob", "bob@example.org"));
		CalendarComponent event = new CalendarComponent();
		// The first appointment recipient becomes ORGANIZER and the other ATTENDEE, so two
		// recipients give exactly two properties.
		attendees.addRecipients(event);
		assertEquals("mailto:ann@example.org", event.getProperty("ORGANIZER").getValue());
		assertEquals("mailto:bob@example.org", event.getProperty("ATTENDEE").getValue());
		assertEquals(2, event.getProperties().size());
	}
}
