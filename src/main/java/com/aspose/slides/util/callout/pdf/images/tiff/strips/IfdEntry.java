/*
 * Holds one TIFF directory entry, read as tag, type, count and value field in either byte order,
 * and maps the tag to a TagIndex slot for the decoder. The fields stay -1 until a read call fills
 * them.
 */
package com.aspose.slides.util.callout.pdf.images.tiff.strips;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;

public class IfdEntry 
{
	
	private int tag = UNSET;
	private int type = UNSET;
	private int count = UNSET;
	private int valueOffset = UNSET;
	
	private static final int UNSET = -1;
	
	
	
	/**
	 * Intel order needs no shift for a single SHORT or BYTE, because a left-justified value
	 * already sits in the low-order bits of a little-endian int.
	 */
	public void readIntel(BinaryReader reader)
	{
		tag = reader.readInt16();
		type = reader.readInt16();
		count = reader.readInt32();
		valueOffset = reader.readInt32();
	}
	
	public void readMotorola(BigEndianBinaryReader stream) 
	{
		tag = stream.readInt16();
		type = stream.readInt16();
		count = stream.readInt32();
		valueOffset = stream.readInt32();
		// A single SHORT or BYTE value stands left-justified in the 4-byte field.
		if (count == 1 && (type == TiffValueType.TYPE_SHORT || type == TiffValueType.TYPE_BYTE))
			valueOffset >>>= (type == TiffValueType.TYPE_SHORT ? 16 : 24);
	}
	
	public int getValueOffset() 
	{
		return valueOffset;
	}
	
	public int getCount()
	{
		return count;
	}
	
	/**
	 * Maps TIFF tags 0x101 (image length, the row count), 0x116 (rows per strip), 0x111 (strip
	 * offsets) and 0x117 (strip byte counts); every other tag gives OTHER.
	 */
	public int getTagIndex()
	{
		int index;
		switch (tag) 
		{
			case 0x00000101:
				index = TagIndex.WIDTH;
				break;
			case 0x00000116:
				index = TagIndex.ROWS_PER_STRIP;
				break;
			case 0x00000111:
				index = TagIndex.STRIP_OFFSETS;
				break;
			case 0x00000117:
				index = TagIndex.STRIP_BYTE_COUNTS;
				break;
			default:
				index = TagIndex.OTHER;
		}
		return index;
	}
	
	public int getType()
	{		
		// Accepts only type codes 1 to 5, BYTE through RATIONAL, and throws ArgumentException for
		// anything else, which aborts the decode.
		if (type < TiffValueType.TYPE_BYTE | type > TiffValueType.TYPE_RATIONAL)
		{
			throw new ArgumentException("");
		}
		return type;
	}
	
}
