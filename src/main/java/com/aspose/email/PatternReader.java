/*
 * Turns a recurrence blob into a pattern object in one forward pass. Header fields are read or
 * skipped, and the pattern type picks the subclass, which reads its own type-specific part before
 * the shared end and week fields. Deleted and modified date lists are skipped, and the StartDate
 * sets the month of a yearly Nth pattern. Exceptions are read only when enough bytes remain, and
 * the reader is closed even when a read throws.
 */
package com.aspose.email;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.email.ms.System.PaintSource;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.IO.MemoryStream;
import java.nio.charset.Charset;

/**
 * Reads a recurrence blob (PidLidAppointmentRecur): the RecurrencePattern, then, when present, the
 * appointment part with its ExceptionInfo entries, which become the pattern's items. Times are
 * minutes since 1601-01-01.
 */
final class PatternReader
{
	private PatternReader() {}

	static MapiCalendarRecurrencePattern readRecurrencePattern(byte[] data)
	{
		BinaryReader reader = new BinaryReader(new MemoryStream(data));
		try
		{
			reader.readUInt16(); // ReaderVersion
			reader.readUInt16(); // WriterVersion
			reader.readUInt16(); // RecurFrequency: the pattern class sets its own
			int patternType = reader.readUInt16();
			int calendarType = reader.readUInt16();
			reader.readUInt32(); // FirstDateTime
			long period = reader.readUInt32();
			reader.readUInt32(); // SlidingFlag

			MapiCalendarRecurrencePattern pattern;
			switch (patternType)
			{
				case MapiCalendarRecurrencePatternType.Day:
					pattern = new MapiCalendarDailyRecurrencePattern();
					break;
				case MapiCalendarRecurrencePatternType.Month:
				case MapiCalendarRecurrencePatternType.MonthEnd:
				case MapiCalendarRecurrencePatternType.HjMonth:
				case MapiCalendarRecurrencePatternType.HjMonthEnd:
					pattern = new MapiCalendarMonthlyRecurrencePattern();
					break;
				case MapiCalendarRecurrencePatternType.MonthNth:
				case MapiCalendarRecurrencePatternType.HjMonthNth:
					pattern = new MapiCalendarMonthlyNthRecurrencePattern();
					break;
				default:
					// Any other pattern type throws here, before the pattern-specific bytes are
					// read; the finally block still closes the reader.
					throw new com.aspose.email.ms.System.IllegalArgumentException("patternType");
			}
			pattern.period = period;
			pattern.setPatternType(patternType);
			pattern.setCalendarType(calendarType);
			// The subclass reads its type-specific bytes, whose size differs by type, so this must
			// run before the shared EndType field is read.
			pattern.readPattern(reader);
			pattern.setEndType((int) reader.readUInt32());
			pattern.setOccurrenceCount(reader.readUInt32());
			pattern.setWeekStartDay((int) reader.readUInt32());
			// Each list is a count, then four bytes per date, so a count of 3 skips 12 bytes.
			reader.readBytes(4 * (int) reader.readUInt32()); // DeletedInstanceDates
			reader.readBytes(4 * (int) reader.readUInt32()); // ModifiedInstanceDates
			long startDate = reader.readUInt32();
			// a yearly Nth pattern falls in the month of its StartDate
			if (pattern instanceof MapiCalendarMonthlyNthRecurrencePattern && pattern.getFrequency() == MapiCalendarRecurrenceFrequency.Yearly)
				((MapiCalendarMonthlyNthRecurrencePattern) pattern).setMonthOfYear(fromMinutes(startDate).getDateTime().getMonth());
			reader.readUInt32(); // EndDate

			// The four 32-bit values and the 16-bit count take 4 × 4 + 2 = 18 bytes, so a blob
			// that ends after EndDate yields no items.
			if (reader.getBaseStream().getPosition() + 18 <= data.length)
			{
				reader.readUInt32(); // ReaderVersion2
				reader.readUInt32(); // WriterVersion2
				reader.readUInt32(); // StartTimeOffset
				reader.readUInt32(); // EndTimeOffset
				int exceptionCount = reader.readUInt16();
				for (int i = 0; i < exceptionCount; i++)
					pattern.getItems().add(readException(reader));
			}
			return pattern;
		}
		finally
		{
			reader.close();
		}
	}

	private static RecurrenceItem readException(BinaryReader reader)
	{
		PaintSource start = fromMinutes(reader.readUInt32());
		PaintSource end = fromMinutes(reader.readUInt32());
		PaintSource original = fromMinutes(reader.readUInt32());
		RecurrenceItem item = new RecurrenceItem(start, end, original);
		// The optional fields follow in flag-bit order, so each set bit must be consumed in this
		// order, unused ones included, or every later field and exception is misaligned.
		int flags = reader.readUInt16();
		if ((flags & 0x0001) != 0)
			item.setSubject(readString(reader));
		if ((flags & 0x0002) != 0)
			reader.readUInt32(); // MeetingType
		if ((flags & 0x0004) != 0)
			reader.readUInt32(); // ReminderDelta
		if ((flags & 0x0008) != 0)
			reader.readUInt32(); // ReminderSet
		if ((flags & 0x0010) != 0)
			item.setLocation(readString(reader));
		if ((flags & 0x0020) != 0)
			reader.readUInt32(); // BusyStatus
		if ((flags & 0x0040) != 0)
			reader.readUInt32(); // Attachment
		if ((flags & 0x0080) != 0)
			reader.readUInt32(); // SubType
		if ((flags & 0x0100) != 0)
			reader.readUInt32(); // AppointmentColor
		return item;
	}

	/** Length + 1, length, then that many 8-bit characters. */
	private static String readString(BinaryReader reader)
	{
		// Only the second count sizes the read: a prefix of 6 then 5 reads five bytes.
		reader.readUInt16();
		int length = reader.readUInt16();
		return new String(reader.readBytes(length), Charset.forName("windows-1252"));
	}

	static PaintSource fromMinutes(long minutes)
	{
		// Kind 0 is neither the UTC (1) nor the local (2) kind; 1440 minutes gives 1601-01-02 at
		// midnight.
		return new PaintSource(new DateTime(1601, 1, 1).getTicks() + minutes * DateTime.TicksPerMinute, 0);
	}
}
