/*
 * Reads, looks up, rebuilds and writes a cmap format 4 subtable. The subtable maps 16-bit codes
 * through segments ordered by end code, each with a start code, a delta and an optional offset
 * into a shared glyph index array. load fills the parallel per-segment arrays, getGlyphIndex and
 * buildGlyphs read them, and save writes them back in the same order. subset replaces all segment
 * data with one segment per kept character, so a later save writes the reduced table.
 */
package com.aspose.ms.core.truetype.cmapformats;

import com.aspose.ms.System.Collections.SortedList;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.truetype.CMap;
import com.aspose.ms.core.truetype.HorizontalMetric;
import com.aspose.ms.core.truetype.HorizontalMetrics;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.core.truetype.util.BigEndianBinaryWriter;
import com.aspose.ms.core.truetype.util.SortedIntegerList;
import com.aspose.ms.lang.Operators;

public class TTFCMapFormat4Table extends TTFCMapFormatBaseTable
{
	public TTFCMapFormat4Table(com.aspose.ms.core.truetype.TTTable baseTable)
	{
		super(3, 1, baseTable);
	}
	
	public TTFCMapFormat4Table(int platformID, int platformSpecificID, com.aspose.ms.core.truetype.TTTable baseTable)
			
	{
		super(platformID, platformSpecificID, baseTable);
	}

	private int segCount;
	
	public final int getSegCount()
	{
		return segCount;
	}
	
	private int[] endCode;
	
	public final int[] getEndCode()
	{
		return endCode;
	}
	
	private int[] startCode;
	
	public final int[] getStartCode()
	{
		return startCode;
	}
	
	private int[] idDelta;

	private int[] glyphIndexArray;
	
	private int[] idRangeOffset;

	private int language;

	/**
	 * These three search hints are kept as read and written back unchanged; subset recomputes
	 * them.
	 */
	public int searchRange;
	
	public int entrySelector;
	
	public int rangeShift;

	public void load(BigEndianBinaryReader ttfReader)
	{
		int length = ttfReader.readUInt16();
		language = ttfReader.readUInt16() & 0xFFFF;
		// The table stores the segment count doubled.
		segCount = ((ttfReader.readUInt16() & 0xFFFF)/2) & 0xFFFF;
		searchRange = ttfReader.readUInt16() & 0xFFFF;
		entrySelector = ttfReader.readUInt16() & 0xFFFF;
		rangeShift = ttfReader.readUInt16() & 0xFFFF;
		endCode = new int[segCount];
		for (int i = 0; i < endCode.length; i++)
		{
			endCode[i] = ttfReader.readUInt16() & 0xFFFF;
		}
		
		ttfReader.readUInt16(); // reservedPad
		startCode = new int[segCount];
		idDelta = new int[segCount];
		idRangeOffset = new int[segCount];

		for (int i = 0; i < startCode.length; i++)
		{
			startCode[i] = ttfReader.readUInt16() & 0xFFFF;
		}

		for (int i = 0; i < idDelta.length; i++)
		{
			idDelta[i] = ttfReader.readUInt16() & 0xFFFF;
		}

		for (int i = 0; i < idRangeOffset.length; i++)
		{
			idRangeOffset[i] = ttfReader.readUInt16() & 0xFFFF;
		}
		
		// Whatever the length leaves after the 16-byte fixed part and the four segment arrays
		// belongs to the glyph index array. For example, length 56 with segCount 4 leaves 8 bytes,
		// which is four entries.
		int glyphIndexCount = Math.max(((length & 0xFFFF) - (8 * segCount + 16)) / 2, 0);
		glyphIndexArray = new int[glyphIndexCount];
		for (int i = 0; i < glyphIndexCount; i++)
		{
			glyphIndexArray[i] = ttfReader.readUInt16() & 0xFFFF;
		}
		super.load(ttfReader);
	}
	
	public  void mapCode(int code, int glyphIndex)
	{
		// The first glyph mapped to a code is kept, and later calls for the same code are ignored.
		if (!codeToGid.containsKey(code))
		{
			codeToGid.addItem(code, glyphIndex);
		}
	}

	public com.aspose.ms.core.truetype.TTGlyphHashtable buildGlyphs(HorizontalMetrics hMetrics)
    
	{
		com.aspose.ms.core.truetype.TTGlyphHashtable result = new com.aspose.ms.core.truetype.TTGlyphHashtable(((CMap)getBaseTable()).isSymbolicFont());

		for (int segIdx = 0; segIdx < segCount; segIdx++)
		{
			// Every code in every segment gets a glyph, including codes whose index is 0; code
			// 0xFFFF is given glyph 0 without a lookup.
			for (int charCode = startCode[segIdx]; charCode <= endCode[segIdx]; charCode++)
			{
				int glyphIndex;
				if (charCode < 0xFFFF)
				{
					glyphIndex = getGlyphIndex((char)charCode);
				}
				else
				{
					glyphIndex = 0;
				}

				HorizontalMetric hMetric = hMetrics.getHMetric(glyphIndex).Clone();
				com.aspose.ms.core.truetype.TTGlyph glyph = new com.aspose.ms.core.truetype.TTGlyph((char)charCode, glyphIndex,
						hMetric.AdvanceWidth & 0xFFFF,
						hMetric.LeftSideBearing);

				result.add(glyph);

				if (glyph.getOldGlyphIndex() == 0)
				{
					result.setMissingGlyph(glyph);
				}
			}
		}

		return result;
	}
	
	private SortedList codeToGid = new SortedList();

	public void save(BigEndianBinaryWriter writer)
	{
		writer.writeInt16(4); // cmap format

		// Byte length of this subtable (including the header)
		int length = 16 + segCount * 8 + glyphIndexArray.length * 2;
		// This uses the same formula load uses to size the glyph index array, so reading this
		// output back yields the same entry count.
		writer.writeInt16(length);

		writer.writeInt16(language);
		// 2 x segCount.
		writer.writeInt16(segCount * 2);
		writer.writeInt16(searchRange);
		writer.writeInt16(entrySelector);
		writer.writeInt16(rangeShift);

		writeInt16Array(endCode, writer);

		writer.writeInt16(0); // reserved value 0

		writeInt16Array(startCode, writer);
		writeInt16Array(idDelta, writer);
		writeInt16Array(idRangeOffset, writer);
		writeInt16Array(glyphIndexArray, writer);
	} 
	
	private static void writeInt16Array(int[] data, BigEndianBinaryWriter writer)
	{
		for (int v : data)
		{
			writer.writeInt16(v);
		}
	}
		
	public  int getGlyphIndex(char code)
	{
		// Segments are scanned in order, and the first one whose end code is at or above the code
		// decides: inside its range the code maps, below its start code the code is unmapped.
		for (int i = 0; i < segCount; ++i)
		{
			if (code<=endCode[i] &&  startCode[i] <= code)
			{
				// A zero offset means the glyph is the code plus the delta, modulo 65536; for
				// example, delta 65507 and code 65 give 65572 % 65536 = 36.
				if (idRangeOffset[i] <= 0)
				{
					return (idDelta[i] + (int)code) % 65536;
				}
				else
				{
					// The offset counts bytes from this segment's slot in idRangeOffset, and
					// glyphIndexArray begins segCount - i slots after that slot. For example, i 2
					// of 4 with offset 8 and a code one past start gives 4 + 1 - 2 = 3.
					int glyphIndex = idRangeOffset[i] / 2 + (code - startCode[i])
							- (segCount - i);
					if (glyphIndex >= 0 && glyphIndex < glyphIndexArray.length)
					{
						int glyph = glyphIndexArray[glyphIndex];
						return glyph == 0 ? 0 : (glyph + idDelta[i]) % 65536;
					}
				}
			}
			else if (code <= endCode[i])
			{
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Requires the last entry to be 0xFFFF mapped to 0, and throws InvalidOperationException
	 * otherwise.
	 */
	public final void subset(SortedIntegerList charsToNewGlyphIndexes)
	{
		int lastIdx = charsToNewGlyphIndexes.getCount() - 1;
		if (charsToNewGlyphIndexes.getKey(lastIdx) != 0xFFFF)
		{
			throw new InvalidOperationException("Last character is supposed to be the 0xffff (the missing character).");
		}

		if (Operators.unboxing(charsToNewGlyphIndexes.getByIndex(lastIdx), int.class).intValue() != 0)
		{
			throw new InvalidOperationException("Glyph index for the missing character is expected to be zero.");
		}

		segCount = (charsToNewGlyphIndexes.getCount()) & 0xffff;
		// This is twice the largest power of two not above segCount; segCount 5 gives 8,
		// entrySelector 2 and rangeShift 2.
		searchRange = 2 << Operators.castToInt32(msMath.floor(msMath.log(segCount) / msMath.log(2)), 14);
		entrySelector = Operators.castToInt32(msMath.log(searchRange / 2.0) / msMath.log(2), 14);
		rangeShift = 2 * segCount - searchRange;

		endCode = new int[segCount];
		startCode = new int[segCount];
		idDelta = new int[segCount];
		idRangeOffset = new int[segCount];
		glyphIndexArray = new int[0];

		for (int i = 0; i < charsToNewGlyphIndexes.getCount(); i++)
		{
			int charCode = charsToNewGlyphIndexes.getKey(i);
			int newGlyphIndex = Operators.unboxing(charsToNewGlyphIndexes.getByIndex(i), int.class);

			endCode[i] = charCode;
			startCode[i] = charCode;
			// With start equal to end and a zero range offset, lookup returns (idDelta + code) %
			// 65536. So char 65 mapped to glyph 3 stores -62 and reads back as 3.
			idDelta[i] = newGlyphIndex - charCode;
		}			
	}
}
