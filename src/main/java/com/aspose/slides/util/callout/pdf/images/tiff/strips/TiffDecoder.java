/*
 * Copies the raw strip data of a TIFF image from one stream to another without decoding pixels.
 * decodeInto reads the two-byte order mark and then the first image directory, to find the row
 * count, rows per strip, strip offsets and strip byte counts. It then copies each strip's bytes,
 * in order, to the output. Each byte-order reader wraps the same input stream, so every seek
 * applies to whichever reader is active. decode makes a new instance per call because the fields
 * hold per-image state.
 */
package com.aspose.slides.util.callout.pdf.images.tiff.strips;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;

class TiffDecoder 
{
	private Stream stream;
	private BinaryReader intelReader;
	private BigEndianBinaryReader motorolaReader;
	
	/**
	 * Set from the row count tag and counted down by the strip loop; height holds rows per strip
	 * and stays -1 when that tag is absent.
	 */
	private int remaining = -1;
	private boolean hasWidth;
	private int height = -1;
	private boolean hasHeight;
	private int[] offsets;
	private boolean hasOffsets;
	private int[] byteCounts;
	private boolean hasByteCounts;
	private boolean intelOrder;
	
	private static final int IFD_OFFSET_POS = 0x4;
	private static final int INTEL_BYTE_ORDER = 0x4949;
	private static final int MOTOROLA_BYTE_ORDER = 0x4D4D;
	
	
	
	public static void decode(Stream in, Stream out) 
	{
		new TiffDecoder().decodeInto(in, out);
	}
	
	private void decodeInto(Stream in, Stream out) 
	{
		this.stream = in;
		// Starts from byte 0 whatever the stream's position was.
		this.stream.seek(0L);
		if (readByteOrder()) 
		{
			readIfd(); 
			// Rows per strip is not required; if it was never read, height is -1 and the loop
			// counter rises, so only the array lengths and byte counts end the loop.
			if (hasWidth & hasOffsets & hasByteCounts) 
			{
				// Copies strips while rows remain; with 100 rows and 40 rows per strip, r goes
				// 100, 60, 20, so three strips are copied before r reaches -20. A negative byte
				// count, or reaching the end of the shorter array, also ends the copy.
				for (int i = 0, r = remaining; r > 0 && i < offsets.length && i < byteCounts.length && byteCounts[i] >= 0; i++, r -= height) 
				{
					stream.seek(offsets[i]);
					byte[] arr = intelOrder ? intelReader.readBytesUpTo(byteCounts[i]) : motorolaReader.readBytesUpTo(byteCounts[i]);							
					// The write length is capped at both the bytes actually read and the declared
					// count.
					out.write(arr, 0, Math.min(arr.length, byteCounts[i]));						
				}
			}
		}
	}
	
	/**
	 * The Intel and Motorola marks read the same in either byte order, so a little-endian reader
	 * can test them before the order is known; any other mark returns false, and decodeInto then
	 * writes nothing.
	 */
	private boolean readByteOrder() 
	{
		boolean can = false;
		intelReader = new BinaryReader(stream);
		int byteOrder = intelReader.readInt16();
		if (byteOrder == INTEL_BYTE_ORDER) 
		{
			can = true;
			intelOrder = true;
		}
		else if (byteOrder == MOTOROLA_BYTE_ORDER) 
		{
			can = true;
			motorolaReader = new BigEndianBinaryReader(stream);
			// In Motorola order all later reads go through the big-endian reader, and the Intel
			// reader is dropped.
			intelReader = null;
			intelOrder = false;
		}
		return can;
	}
	
	private void readIfd() 
	{
		// The offset of the first directory is the 32-bit value at byte 4 of the TIFF header.
		stream.seek(IFD_OFFSET_POS);
		int ifdOffset = intelOrder ? intelReader.readInt32() : motorolaReader.readInt32();
		stream.seek(ifdOffset);
		IfdEntry ifdEntry = new IfdEntry();
		int ifdEntryCount = intelOrder ? intelReader.readInt16() : motorolaReader.readInt16();
		int i = 0;
		// reads entries until all needed tags are found, the entry count is passed or the stream ends
		do 
		{
			// The body runs at least once, even for a directory that declares no entries.
			i++;
			if (intelOrder) 
			{
				ifdEntry.readIntel(intelReader);
			}
			else 
			{
				ifdEntry.readMotorola(motorolaReader);
			}
			switch (ifdEntry.getTagIndex()) 
			{
				case TagIndex.WIDTH:
					// Only the first value of the row count and rows-per-strip tags is kept.
					remaining = readValues(ifdEntry)[0];
					hasWidth = true;
					break;
				case TagIndex.ROWS_PER_STRIP:
					height = readValues(ifdEntry)[0];
					hasHeight = true;
					break;
				case TagIndex.STRIP_OFFSETS:
					offsets = readValues(ifdEntry);
					hasOffsets = true;
					break;
				case TagIndex.STRIP_BYTE_COUNTS:
					byteCounts = readValues(ifdEntry);
					hasByteCounts = true;
					break;
				default:
					// ignore
			}
		}
		while (!allTagsRead() & i < ifdEntryCount & stream.getPosition() < stream.getLength());
	}
	
	private boolean allTagsRead() 
	{
		return (hasWidth & hasHeight & hasOffsets & hasByteCounts);
	}
	
	/**
	 * Single BYTE, SHORT or LONG values come straight from the entry; anything else goes through
	 * readArrayValue.
	 */
	private int[] readValues(IfdEntry ifdEntry) 
	{
		return isInlineValue(ifdEntry) ? readInlineValue(ifdEntry) : readArrayValue(ifdEntry);
	}
	
	private static boolean isInlineValue(IfdEntry ifdEntry) 
	{
		return ((ifdEntry.getType() == TiffValueType.TYPE_BYTE | ifdEntry.getType() == TiffValueType.TYPE_SHORT | ifdEntry.getType() == TiffValueType.TYPE_LONG) & ifdEntry.getCount() == 1);
	}
	
	private static int[] readInlineValue(IfdEntry ifdEntry) 
	{
		int[] vals = new int[1];
		vals[0] = ifdEntry.getValueOffset();
		return vals;
	}
	
	/**
	 * Reads count values of the entry's type, then returns to rememberPosition, the start of the
	 * next entry, so the directory scan continues in step.
	 */
	private int[] readArrayValue(IfdEntry ifdEntry) 
	{
		checkArrayBounds(ifdEntry);
		long rememberPosition = stream.getPosition();
		long size = ifdEntry.getType() == TiffValueType.TYPE_SHORT ? 2L : (ifdEntry.getType() == TiffValueType.TYPE_LONG ? 4L : 1L);
		// values that fit in the entry's 4-byte value field (e.g. two SHORTs) stand there, just read, not at an offset
		stream.seek(ifdEntry.getCount() * size <= 4L ? rememberPosition - 4 : ifdEntry.getValueOffset());
		int[] vals = new int[ifdEntry.getCount()];
		for (int i = 0; i < ifdEntry.getCount(); i++) 
		{
			// Types other than BYTE, SHORT and LONG read nothing and leave zeros in the array.
			switch (ifdEntry.getType()) 
			{
				case TiffValueType.TYPE_BYTE:
					// BYTE and SHORT values are masked so they stay unsigned; LONG values above
					// 0x7FFFFFFF come out negative.
					vals[i] = intelOrder ? (0x000000FF & intelReader.readByte()) : (0x000000FF & motorolaReader.readByte());
					break;
				case TiffValueType.TYPE_SHORT:
					vals[i] = intelOrder ? (0x0000FFFF & intelReader.readInt16()) : (0x0000FFFF & motorolaReader.readInt16());
					break;
				case TiffValueType.TYPE_LONG:
					vals[i] = intelOrder ? intelReader.readInt32() : motorolaReader.readInt32();
					break;
				default:
			}
		}
		stream.seek(rememberPosition);
		return vals;
	}
	
	/**
	 * Throws when the count is negative, or when the values need more than the 4 inline bytes and
	 * the offset is negative or runs past the stream. For example, 3 LONGs at offset 1000 need 12
	 * bytes and end at 1012, so a 1010-byte stream fails. Because && binds tighter than ||, the
	 * offset is checked only for out-of-line values.
	 */
	private void checkArrayBounds(IfdEntry ifdEntry) 
	{
		int type = ifdEntry.getType();
		long size = type == TiffValueType.TYPE_SHORT ? 2L : (type == TiffValueType.TYPE_LONG ? 4L : 1L);
		long count = ifdEntry.getCount();
		long offset = ifdEntry.getValueOffset();
		if (count < 0 || count * size > 4L && (offset < 0 || offset + count * size > stream.getLength())) 
		{
			throw new ArgumentException("");
		}
	}
	
}
