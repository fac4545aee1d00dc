/*
 * Reads a cmap format 6 subtable, a dense run of 16-bit glyph indexes for entryCount consecutive
 * codes starting at firstCode, and builds a glyph table from it. load must run first, because
 * getGlyphIndex and buildGlyphs read the fields it sets.
 */
package com.aspose.ms.core.truetype.cmapformats;

import com.aspose.ms.core.truetype.CMap;
import com.aspose.ms.core.truetype.HorizontalMetric;
import com.aspose.ms.core.truetype.HorizontalMetrics;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;

public class TTFCMapFormat6Table extends TTFCMapFormatBaseTable
{
	public TTFCMapFormat6Table(com.aspose.ms.core.truetype.TTTable baseTable)
	{
		super(3, 1, baseTable);
	}
	
	public TTFCMapFormat6Table(int platformID, int platformSpecificID, com.aspose.ms.core.truetype.TTTable baseTable)
			
	{
		super(platformID, platformSpecificID, baseTable);
	}

	private int firstCode;
	
	private int entryCount;
	
	private int[] glyphIndexArray;

    public void load(BigEndianBinaryReader ttfReader)
	{
		ttfReader.readUInt16(); // length
		ttfReader.readUInt16(); // language

		firstCode = ttfReader.readUInt16();
		entryCount = ttfReader.readUInt16();
		
		// The count is taken as unsigned, so up to 65535 entries are read.
		glyphIndexArray = new int[entryCount & 0xFFFF];
		for (int i = 0; i < (entryCount & 0xFFFF); i++)
		{
			glyphIndexArray[i] = ttfReader.readUInt16();
		}
		super.load(ttfReader);
	}
	
	public int getGlyphIndex(char charCode)
	{
		// The valid codes run from firstCode to firstCode + entryCount - 1; for example, firstCode
		// 32 with 3 entries covers 32, 33 and 34, and code 35 gives 0.
		if (charCode >= (firstCode & 0xFFFF) && charCode < (firstCode & 0xFFFF) + (entryCount & 0xFFFF))
		{
			return glyphIndexArray[charCode - (firstCode & 0xFFFF)] & 0xFFFF;
		}
		return 0;
	}
	
	public com.aspose.ms.core.truetype.TTGlyphHashtable buildGlyphs(HorizontalMetrics hMetrics)				   
	{
		com.aspose.ms.core.truetype.TTGlyphHashtable result = new com.aspose.ms.core.truetype.TTGlyphHashtable(((CMap)getBaseTable()).isSymbolicFont());

		// The inclusive bound visits one code past the run, which looks up as 0 and is skipped
		// like every other glyph index 0.
		for (int charCode = firstCode & 0xFFFF; charCode <= (firstCode & 0xFFFF) + (entryCount & 0xFFFF); charCode++)
		{
			int glyphIndex = getGlyphIndex((char)charCode);
			if (glyphIndex != 0)
			{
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
}
