/*
 * Holds one string record: three 32-bit values, a 16-bit value and two single bytes, followed by a
 * UTF-16 string of int_ characters and a two-byte terminator. do__4 reads a record from a stream,
 * and write lays one out at a given offset.
 */
package com.aspose.slides;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.UnicodeEncoding;

class vi
{
	public long do__2;
	public long if__2;
	public int for_;
	public byte int_;
	public byte new_;
	public long try_;
	public String byte_;
	public boolean do__2()
	{
		// Only the lowest bit of new_ is tested.
		return 1 == (new_ & 0xFF & 0x01);
	}
	// 16-byte header followed by the encoded text and a two-byte terminator.
	int getLength()
	{
		// For example, a five-character string takes 16 + 5 * 2 + 2 = 28 bytes.
		return 16 + (byte_.length() * 2 + 2);
	}
	void write(int pos, byte[] data)
	{
		apt.for__3(data, pos + 0, (int)(do__2 & 0xffffffffL));
		apt.for__3(data, pos + 4, (int)(if__2 & 0xffffffffL));
		apt.do__5(data, pos + 8, (short)(for_ & 65535));
		data[pos + 10] = int_;
		data[pos + 11] = new_;
		apt.for__3(data, pos + 12, (int)(try_ & 0xffffffffL));
		byte[] encodedText = new UnicodeEncoding().if__4(StringExtensions.toCharArray(byte_));
		java.lang.System.arraycopy(encodedText, 0, data, pos + 16, encodedText.length);
		apt.do__5(data, pos + 16 + encodedText.length, (short)0);
	}
	public static vi do__4(Stream reader)
	{
		vi entry = new vi();
		entry.do__2 = apt.if__7(reader);
		entry.if__2 = apt.if__7(reader);
		entry.for_ = apt.do__10(reader);
		entry.int_ = (byte)reader.readByte();
		entry.new_ = (byte)reader.readByte();
		entry.try_ = apt.if__7(reader);
		// int_ gives the character count, so the read takes twice that plus the terminator, and
		// the terminator is dropped from the string.
		byte[] dataName = apt.if__8(reader, (entry.int_ & 255) * 2 + 2);
		entry.byte_ = StringExtensions.newString(new UnicodeEncoding().for__2(dataName, 0, (entry.int_ & 255) * 2 + 2), 0, entry.int_ & 255);
		return entry;
	}
}
