/*
 * Parses and rebuilds a table made of an 8-byte header, a raw block and a string block holding a
 * record count and vi records. The header and the string block go through the transform returned
 * by fdbstr.do__2(0): its do__2 on reading and its if__2 on writing. do__5 cuts one record's slice
 * from the raw block and runs it through the transform for that record's index.
 */
package com.aspose.slides;

import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

class vj
{
	public long do__2;
	public long if__2;
	public byte[] for_;
	public long int_;
	public vi[] new_;
	int getSize()
	{
		int s = 0;
		for (int i = 0; i < new_.length; i++)
		{
			s += new_[i].getLength();
		}
		
		// The sum covers the header, the raw block, the count and every record.
		return 8 + for_.length + 4 + s;
	}
	byte[] toBytes(bhd fdbstr)
	{
		byte[] result = new byte[getSize()];
		byte[] headerData = new byte[8];
		apt.for__3(headerData, 0, (int)(do__2 & 0xffffffffL));
		apt.for__3(headerData, 4, (int)(if__2 & 0xffffffffL));
		byte[] decodedHeader = fdbstr.do__2(0).if__2(headerData);
		java.lang.System.arraycopy(decodedHeader, 0, result, 0, decodedHeader.length);
		java.lang.System.arraycopy(for_, 0, result, 8, for_.length);
		
		// The string block is sized from the stored length if__2, not from the records' total
		// length, and the count takes its first four bytes.
		byte[] dataStringsRaw = new byte[(int)(if__2 & 0xffffffffL)];
		apt.for__3(dataStringsRaw, 0, (int)(int_ & 0xffffffffL));
		int pos = 4;
		for (int i = 0; i < new_.length; i++)
		{
			new_[i].write(pos, dataStringsRaw);
			pos += new_[i].getLength();
		}
		
		byte[] decodedStringsData = fdbstr.do__2(0).if__2(dataStringsRaw);
		java.lang.System.arraycopy(decodedStringsData, 0, result, 8 + for_.length, decodedStringsData.length);
		
		return result;
	}
	public static vj do__4(Stream streamTable, bhd fdbstr)
	{
		vj result = new vj();
		byte[] headerData = fdbstr.do__2(0).do__2(apt.if__8(streamTable, 8));
		result.do__2 = BitConverter.toUInt32(headerData, 0);
		result.if__2 = BitConverter.toUInt32(headerData, 4);
		// do__2 counts the 8 header bytes as well, so the raw block takes do__2 - 8 bytes.
		result.for_ = apt.if__8(streamTable, (int)((result.do__2 & 0xffffffffL) - 8L & 0xffffffffL));
		byte[] stringData = fdbstr.do__2(0).do__2(apt.if__8(streamTable, (int)(result.if__2 & 0xffffffffL)));
		MemoryStream dataStrings = new MemoryStream(stringData);
		
		try
		{
			result.int_ = apt.if__7(dataStrings);
			// Every record takes at least a 16-byte header and a two-byte terminator.
			if ((result.int_ & 0xffffffffL) > (stringData.length - 4L) / 18L)
			{
				throw new IllegalArgumentException("Invalid record count in font data.");
			}
			result.new_ = new vi[(int)(result.int_ & 0xffffffffL)];
			long current = 8; 
			for (int i = 0; i != (result.int_ & 0xffffffffL) ; i++)
			{
				vi record = vi.do__4(dataStrings);
				current = (current & 0xffffffffL) + (record.if__2 & 0xffffffffL);
				result.new_[i] = record;
			}
			
		}
		finally
		{
			if (dataStrings != null)
				dataStrings.dispose();
		}
		return result;
	}
	public byte[] do__5(bhd fdbstr, int id)
	{
		vi record = new_[id];
		byte[] result = new byte[(int)(record.if__2 & 0xffffffffL)];
		// A record's offset is counted from the start of the header, so 8 is subtracted to index
		// into the raw block.
		java.lang.System.arraycopy(for_, (int)(record.do__2 & 0xffffffffL) - 8, result, 0, (int)(record.if__2 & 0xffffffffL));
		result = fdbstr.do__2(id).do__2(result);
		return result;
	}
}
