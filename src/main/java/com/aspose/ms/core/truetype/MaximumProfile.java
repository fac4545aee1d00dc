/*
 * Reads the maximum-profile fields from a big-endian reader and writes them back in the same
 * order, with the version choosing the layout. Version 0x00005000 holds only the version and the
 * glyph count. Version 0x00010000 adds thirteen more unsigned 16-bit limits, and any other version
 * throws. Each unsigned 16-bit value is kept in an int and masked to 16 bits when written.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.core.truetype.util.BigEndianBinaryWriter;

/// <summary>
/// Maximum Profile table.
/// </summary>
public class MaximumProfile extends TTTable
{
	public long Version;
	public int NumGlyphs;
	public int MaxPoints;
	public int MaxContours;
	public int MaxCompositePoints;
	public int MaxCompositeContours;
	public int MaxZones;
	public int MaxTwilightPoints;
	public int MaxStorage;
	public int MaxFunctionDefs;
	public int MaxInstructionDefs;
	public int MaxStackElements;
	public int MaxSizeOfInstructions;
	public int MaxComponentElements;
	public int MaxComponentDepth;

	public MaximumProfile(BigEndianBinaryReader reader)
	{
		Version = reader.readUInt32();
		// The glyph count is read before the version is checked because both layouts contain it.
		NumGlyphs = reader.readUInt16();

		if ((Version & 0xFFFFFFFFL) == 0x00005000L) // if Version is 0.5
		{
			// For the short layout the constructor stops here, leaving every later field at 0 and
			// the reader 6 bytes past the table start.
			return;
		}
		else if ((Version & 0xFFFFFFFFL) != 0x00010000L)
		{
			// By this point the version and glyph count have already been consumed from the
			// reader.
			throw new NotSupportedException("Unsupported maximum profile version.");
		}

		MaxPoints = reader.readUInt16();
		MaxContours = reader.readUInt16();
		MaxCompositePoints = reader.readUInt16();
		MaxCompositeContours = reader.readUInt16();
		MaxZones = reader.readUInt16();
		MaxTwilightPoints = reader.readUInt16();
		MaxStorage = reader.readUInt16();
		MaxFunctionDefs = reader.readUInt16();
		MaxInstructionDefs = reader.readUInt16();
		MaxStackElements = reader.readUInt16();
		MaxSizeOfInstructions = reader.readUInt16();
		MaxComponentElements = reader.readUInt16();
		MaxComponentDepth = reader.readUInt16();
	}

	public void write(BigEndianBinaryWriter writer)
	{
		writer.writeUInt32(Version);
		// Masking keeps the low 16 bits, so a count of 65535 is written as 0xFFFF.
		writer.writeInt16(NumGlyphs & 0xFFFF);

		// write mirrors the constructor: the short layout emits 6 bytes and the full layout emits
		// 32 bytes (4 + 14 × 2).
		if ((Version & 0xFFFFFFFFL) == 0x00005000L) // if Version is 0.5
		{
			return;
		}

		writer.writeInt16(MaxPoints & 0xFFFF);
		writer.writeInt16(MaxContours & 0xFFFF);
		writer.writeInt16(MaxCompositePoints & 0xFFFF);
		writer.writeInt16(MaxCompositeContours & 0xFFFF);
		writer.writeInt16(MaxZones & 0xFFFF);
		writer.writeInt16(MaxTwilightPoints & 0xFFFF);
		writer.writeInt16(MaxStorage & 0xFFFF);
		writer.writeInt16(MaxFunctionDefs & 0xFFFF);
		writer.writeInt16(MaxInstructionDefs & 0xFFFF);
		writer.writeInt16(MaxStackElements & 0xFFFF);
		writer.writeInt16(MaxSizeOfInstructions & 0xFFFF);
		writer.writeInt16(MaxComponentElements & 0xFFFF);
		writer.writeInt16(MaxComponentDepth & 0xFFFF);
	}
}
