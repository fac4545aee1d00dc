/*
 * Reads a 32-bit version and then a fixed run of 16-bit fields from a big-endian reader into
 * public fields. write emits the same fields in the same order, so a header that is read and
 * written back unchanged keeps its layout.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.core.truetype.util.BigEndianBinaryWriter;

/// <summary>
/// Horizontal header table.
/// </summary>
public class HorizontalHeader extends TTTable
{
	public long Version;
	public short Ascender;
	public short Descender;
	public short LineGap;
	public int AdvanceWidthMax;
	public short MinLeftSideBearing;
	public short MinRightSideBearing;
	public short XMaxExtent;
	public short CaretSlopeRise;
	public short CaretSlopeRun;
	public short CaretOffset;
	public short r1;
	public short r2;
	public short r3;
	public short r4;
	public short MetricDataFormat;
	public int NumberOfHMetrics;

	public HorizontalHeader(BigEndianBinaryReader reader)
	{
		Version = reader.readUInt32();
		// Only version 0x00010000 is accepted. The mask compares just the low 32 bits of the long,
		// and any other value throws before any later field is read.
		if ((Version & 0xFFFFFFFFL) != 0x00010000L)
		{
			throw new NotSupportedException("Unsupported font head version.");
		}

		Ascender = reader.readInt16();
		Descender = reader.readInt16();
		LineGap = reader.readInt16();
		// AdvanceWidthMax and NumberOfHMetrics are unsigned 16-bit values held in int, so a value
		// such as 40000 stays positive instead of wrapping negative.
		AdvanceWidthMax = reader.readUInt16();
		MinLeftSideBearing = reader.readInt16();
		MinRightSideBearing = reader.readInt16();
		XMaxExtent = reader.readInt16();
		CaretSlopeRise = reader.readInt16();
		CaretSlopeRun = reader.readInt16();
		CaretOffset = reader.readInt16();
		r1 = reader.readInt16();
		r2 = reader.readInt16();
		r3 = reader.readInt16();
		r4 = reader.readInt16();
		MetricDataFormat = reader.readInt16();
		NumberOfHMetrics = reader.readUInt16();
	}

	public void write(BigEndianBinaryWriter writer)
	{
		// The write order must match the constructor's read order exactly, because moving one line
		// would shift every later field.
		writer.writeUInt32(Version);
		writer.writeInt16(Ascender);
		writer.writeInt16(Descender);
		writer.writeInt16(LineGap);
		// Masking with 0xFFFF writes the low 16 bits of the unsigned value, so 40000 is written as
		// 0x9C40.
		writer.writeInt16(AdvanceWidthMax & 0xFFFF);
		writer.writeInt16(MinLeftSideBearing);
		writer.writeInt16(MinRightSideBearing);
		writer.writeInt16(XMaxExtent);
		writer.writeInt16(CaretSlopeRise);
		writer.writeInt16(CaretSlopeRun);
		writer.writeInt16(CaretOffset);
		writer.writeInt16(r1);
		writer.writeInt16(r2);
		writer.writeInt16(r3);
		writer.writeInt16(r4);
		writer.writeInt16(MetricDataFormat);
		writer.writeInt16(NumberOfHMetrics & 0xFFFF);
	}
}
