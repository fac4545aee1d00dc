/*
 * Reads a cmap format 0 subtable, a flat 256-entry byte array that maps each single-byte code to a
 * glyph index, and turns it into a glyph table with horizontal metrics. load must run before
 * getGlyphIndex or buildGlyphs, because both read the array it fills.
 */
package com.aspose.ms.core.truetype.cmapformats;

import com.aspose.ms.core.truetype.CMap;
import com.aspose.ms.core.truetype.HorizontalMetric;
import com.aspose.ms.core.truetype.HorizontalMetrics;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;

public class TTFCMapFormat0Table extends TTFCMapFormatBaseTable
{
	public TTFCMapFormat0Table(int platformID, int platformSpecificID, com.aspose.ms.core.truetype.TTTable baseTable)
			
	{
		super(platformID, platformSpecificID, baseTable);
	}
	
	private byte[] glyphIndexArray;

    public  void load(BigEndianBinaryReader ttfReader)
	{
		ttfReader.readUInt16(); // length
		ttfReader.readUInt16(); // language

		// Exactly 256 entries follow the two header words, one for each code from 0 to 255.
		glyphIndexArray = new byte[256];
		for (int i = 0; i < glyphIndexArray.length; i++)
		{
			glyphIndexArray[i] = ttfReader.readByte();
		}
		super.load(ttfReader);
	}
	
	public  int getGlyphIndex(char charCode)
	{
		// Codes above 255 give 0. The mask reads the signed byte as 0 to 255, so a stored
		// (byte)0xC8 gives 200 rather than -56.
		return (charCode >= 0 && charCode <= 255) ? glyphIndexArray[charCode] & 0xFF : 0;
	}
	
	public com.aspose.ms.core.truetype.TTGlyphHashtable buildGlyphs(HorizontalMetrics hMetrics)
    
	{
		com.aspose.ms.core.truetype.TTGlyphHashtable result = new com.aspose.ms.core.truetype.TTGlyphHashtable(((CMap)getBaseTable()).isSymbolicFont());

		for (char charCode = 0; charCode <= 255; charCode++)
		{
			int glyphIndex = getGlyphIndex(charCode);
			// Codes that map to glyph 0 are left out of the result.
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
