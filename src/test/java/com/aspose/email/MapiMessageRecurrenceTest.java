/*
 * Builds an Outlook message compound file in memory with Apache POI and checks what MapiMessage,
 * MapiCalendarEventRecurrence and MapiCalendarAttendees read from it. message writes the top-level
 * property stream, the binary recurrence stream, the named-property table that maps property IDs
 * from 0x8000 onward to their names, and one recipient storage. The test opens those bytes and
 * checks the clip start, the period, the written RRULE and the recipient.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.IO.MemoryStream;

/**
 * An Outlook message file built here (a compound file with named properties for the recurrence
 * blob, clip start/end and the exception flag, and one recipient) read by MapiMessage and turned
 * into the event recurrence and the attendees.
 */
public class MapiMessageRecurrenceTest
{
	/**
	 * Every stream here is little-endian; callers size each buffer exactly, so a misplaced put
	 * overflows instead of growing it.
	 */
	private static ByteBuffer le(int size)
	{
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	private static void put(DirectoryEntry dir, String name, byte[] data) throws Exception
	{
		dir.createDocument(name, new ByteArrayInputStream(data));
	}

	private static long fileTime(DateTime utc)
	{
		// Milliseconds times 10000 give 100-ns ticks, and the added constant moves the epoch from
		// the Unix one to the FILETIME one that time properties store.
		return DateTime.toJava(utc).getTime() * 10000 + 116444736000000000L;
	}

	private static byte[] message() throws Exception
	{
		// daily every 3 days, ending by date
		ByteBuffer pattern = le(64);
		// Same layout as the calendar test's pattern: daily, period 3 * 1440 = 4320 minutes, no
		// specific values, ending by date.
		pattern.putShort((short) 0x3004).putShort((short) 0x3004).putShort((short) 0x200A).putShort((short) 0).putShort((short) 0)
			.putInt(0).putInt(3 * 1440).putInt(0)
			.putInt(MapiCalendarRecurrenceEndType.EndAfterDate).putInt(4).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
		// Keeps only the written bytes so the stream length matches the one recorded in its
		// property entry.
		byte[] patternBytes = java.util.Arrays.copyOf(pattern.array(), pattern.position());

		// A 32-byte top-level header left zero, then five 16-byte entries of tag, flags and an
		// 8-byte value.
		ByteBuffer props = le(32 + 16 * 5);
		props.position(32);
		// A binary property holds only its byte length in the entry; its data is the __substg1.0_
		// stream named after the tag.
		props.putInt(0x80000102).putInt(6).putInt(patternBytes.length).putInt(0);
		props.putInt(0x80010040).putInt(6).putLong(fileTime(new DateTime(2026, 6, 1, 9, 0, 0, 0, 1)));
		props.putInt(0x80020040).putInt(6).putLong(fileTime(new DateTime(2026, 6, 30, 9, 0, 0, 0, 1)));
		props.putInt(0x8003000B).putInt(6).putLong(1);
		// A tag below 0x8000 needs no name mapping; set to 1, it is what getResponseRequested
		// reads as true below.
		props.putInt(0x0063000B).putInt(6).putLong(1);

		// Entry i maps property 0x8000 + i to lids[i], so the four tags above line up with these
		// four IDs in order.
		ByteBuffer names = le(8 * 4);
		int[] lids = {0x8216, 0x8235, 0x8236, 0x000A};
		for (int i = 0; i < lids.length; i++)
			names.putInt(lids[i]).putInt(i << 16 | 3 << 1); // numeric name, GUID index 3

		byte[] name = "Ann\0".getBytes(StandardCharsets.UTF_16LE);
		byte[] mail = "ann@example.org\0".getBytes(StandardCharsets.UTF_16LE);
		// Recipient property streams have an 8-byte header instead of 32.
		ByteBuffer recipProps = le(8 + 32);
		recipProps.position(8);
		recipProps.putInt(0x3001001F).putInt(6).putInt(name.length).putInt(0);
		recipProps.putInt(0x3003001F).putInt(6).putInt(mail.length).putInt(0);

		try (POIFSFileSystem fs = new POIFSFileSystem())
		{
			DirectoryEntry root = fs.getRoot();
			put(root, "__properties_version1.0", props.array());
			put(root, "__substg1.0_80000102", patternBytes);
			DirectoryEntry nameId = root.createDirectory("__nameid_version1.0");
			put(nameId, "__substg1.0_00030102", names.array());
			DirectoryEntry recip = root.createDirectory("__recip_version1.0_#00000000");
			put(recip, "__properties_version1.0", recipProps.array());
			put(recip, "__substg1.0_3001001F", name);
			put(recip, "__substg1.0_3003001F", mail);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			fs.writeFilesystem(out);
			return out.toByteArray();
		}
	}

	@Test
	public void messageGivesRecurrenceAndAttendees() throws Exception
	{
		MapiMessage msg = MapiMessage.fromStream(new MemoryStream(message()));
		MapiCalendarEventRecurrence recurrence = new MapiCalendarEventRecurrence(msg);
		assertTrue(recurrence.isException());
		assertEquals(new Date(DateTime.toJava(new DateTime(2026, 6, 1, 9, 0, 0, 0, 1)).getTime()), recurrence.getClipStart());
		assertEquals(3, recurrence.getRecurrencePattern().getPeriod());
		assertNull(recurrence.getTimeZoneStruct());
		CalendarContainer container = new CalendarContainer();
		recurrence.writeRecurrence(container);
		String rule = ((CalendarComponent) container.getChild("VEVENT")).getProperty("RRULE").getValue();
		// Only the start of UNTIL and the suffix are fixed; INTERVAL=3 is the 4320-minute period
		// over 1440.
		assertTrue(rule.startsWith("FREQ=DAILY;UNTIL=202606"), rule);
		assertTrue(rule.endsWith(";INTERVAL=3"), rule);

		MapiCalendarAttendees attendees = new MapiCalendarAttendees(msg);
		// The not-allow-propose flag is never written, so it reads false.
		assertTrue(attendees.getResponseRequested());
		assertFalse(attendees.getNotAllowPropose());
		assertEquals(1, attendees.getAppointmentRecipients().size());
		assertEquals("ann@example.org", attendees.getAppointmentRecipients().get(0).getEmailAddress());
		assertEquals("Ann", attendees.getAppointmentRecipients().get(0).getDisplayName());
	}
}
