/*
 * Holds the platform and encoding ids and the owning table for a cmap subtable, and gives defaults
 * that the format subclasses override: load, save and mapCode do nothing, lookups return 0 and
 * buildGlyphs returns null. Its two helpers let format 2 decide whether a code must go through
 * Big5 and perform that conversion.
 */
package com.aspose.ms.core.truetype.cmapformats;

import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.truetype.HorizontalMetrics;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.core.truetype.util.BigEndianBinaryWriter;

public class TTFCMapFormatBaseTable
{
	public TTFCMapFormatBaseTable(com.aspose.ms.core.truetype.TTTable baseTable)
	{
		this.baseTable = baseTable;
	}

	public TTFCMapFormatBaseTable(int platformID, int platformSpecificID, com.aspose.ms.core.truetype.TTTable baseTable)
	{
		this(baseTable);
		this.platformID = platformID;
		this.platformSpecificID = platformSpecificID;
	}

	private com.aspose.ms.core.truetype.TTTable baseTable;

	public final com.aspose.ms.core.truetype.TTTable getBaseTable()
	{
		return baseTable;
	}

	private int platformID;

	public final int getPlatformID()
	{
		return platformID;
	}

	public final void setPlatformID(int value)
	{
		platformID = value;
	}

	private int platformSpecificID;

	public final int getPlatformSpecificID()
	{
		return platformSpecificID;
	}

	public final void setPlatformSpecificID(int value)
	{
		platformSpecificID = value;
	}

	public void load(BigEndianBinaryReader ttfReader)
	{
	} 

	public void save(BigEndianBinaryWriter ttfWriter)
	{
	} 

	public  int getGlyphIndex(char charCode)
	{
		return 0;
	} 

	public void mapCode(int code, int glyphIndex)
	{
	} 
	
	public com.aspose.ms.core.truetype.TTGlyphHashtable buildGlyphs(HorizontalMetrics hMetrics)
	{
		return null;
	} 

	/**
	 * Returns false only for platform 3 with encoding 4; both ids are compared as unsigned 16-bit
	 * values.
	 */
	public final boolean isUnicodeEncoding()
	{
		return (platformID & 0xFFFF) != 3 || (platformSpecificID & 0xFFFF) != 4;
	}
		
	public final byte[] getSpecificCode(char charCode)
	{
		// Encodes the char as UTF-16, then converts those bytes to Big5, which gives one byte for
		// ASCII and two for most other characters. Any other ids get the char's two raw bytes.
		if ((platformID & 0xFFFF) == 3 && (platformSpecificID & 0xFFFF) == 4)
		{
			Encoding big5 = Encoding.getEncoding("big5");
			byte[] unicodeBytes = Encoding.getUnicode().getBytes(new char[]{charCode});
			return Encoding.convert(Encoding.getUnicode(), big5, unicodeBytes);
		}
		return BitConverter.getBytesInt16((short)(int)charCode);
	}
}
