/*
 * Reads a cmap format 10 subtable, a contiguous run of 32-bit codes starting at startCharCode with
 * one 16-bit glyph index per code, and builds a glyph table from it. load fills the three fields
 * that getGlyphIndex and buildGlyphs read. Only codes that fit in a Java char can be looked up.
 */
package com.aspose.ms.core.truetype.cmapformats;

import com.aspose.ms.core.truetype.CMap;
import com.aspose.ms.core.truetype.HorizontalMetric;
import com.aspose.ms.core.truetype.HorizontalMetrics;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;

public class TTFCMapFormat10Table extends TTFCMapFormatBaseTable
{
    public TTFCMapFormat10Table(int platformID, int platformSpecificID, com.aspose.ms.core.truetype.TTTable baseTable)
			
	{
		super(platformID, platformSpecificID, baseTable);
	}

	private long startCharCode;

	
	private long numChars;
	
	private int[] glyphs;

	public void load(BigEndianBinaryReader ttfReader)
	{
		ttfReader.readUInt32(); // length
		ttfReader.readUInt32(); // language
		startCharCode = ttfReader.readUInt32();
		numChars = ttfReader.readUInt32();
		// Caps the count at what the rest of the stream can hold, at two bytes per entry, so an
		// oversized numChars cannot drive the allocation or the reads past the end of the stream.
		long availableChars = (ttfReader.getBaseStream().getLength() - ttfReader.getBaseStream().getPosition()) / 2;
		if ((numChars & 0xFFFFFFFFL) > availableChars)
		{
			numChars = Math.max(availableChars, 0);
		}
		glyphs = new int[(int)(numChars & 0xFFFFFFFFL)];
		for (int i = 0; i < (numChars & 0xFFFFFFFFL); i++)
		{
			glyphs[i] = ttfReader.readUInt16();
		}
		super.load(ttfReader);
	}
	
	public int getGlyphIndex(char charCode)
	{
		// The valid codes run from start to start+numChars-1; for example, start 0x20 with
		// numChars 3 covers 0x20, 0x21 and 0x22.
		if (charCode >= (startCharCode & 0xFFFFFFFFL) && charCode < ((startCharCode & 0xFFFFFFFFL) + (numChars & 0xFFFFFFFFL) & 0xFFFFFFFFL))
		{
			return glyphs[(int)(charCode - (startCharCode & 0xFFFFFFFFL))] & 0xFFFF;
		}
		return 0;
	}
	
	public com.aspose.ms.core.truetype.TTGlyphHashtable buildGlyphs(HorizontalMetrics hMetrics)
    
	{
		com.aspose.ms.core.truetype.TTGlyphHashtable result = new com.aspose.ms.core.truetype.TTGlyphHashtable(((CMap)getBaseTable()).isSymbolicFont());

		// The loop stops at 0xFFFF at most, because each code is cast to char. The end value is
		// one past the run, so its lookup returns 0 and it is skipped.
		for (long code = (startCharCode & 0xFFFFFFFFL);
			 code <= Math.min(((startCharCode & 0xFFFFFFFFL) + (numChars & 0xFFFFFFFFL) & 0xFFFFFFFFL), 0xFFFFL); code++)
		{
			char charCode = (char)code;
			int glyphIndex = getGlyphIndex(charCode);
			if (glyphIndex != 0)
			{
				HorizontalMetric hMetric = hMetrics.getHMetric(glyphIndex).Clone();
				com.aspose.ms.core.truetype.TTGlyph glyph = new com.aspose.ms.core.truetype.TTGlyph(charCode, glyphIndex,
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
}
