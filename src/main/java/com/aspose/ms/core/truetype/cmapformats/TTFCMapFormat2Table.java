/*
 * Reads a cmap format 2 subtable, the high-byte mapping used for mixed one- and two-byte
 * encodings, and builds a glyph table from it. load reads 256 keys and then the subheaders,
 * records where each subheader's idRangeOffset field sits in the stream, and reads the single span
 * of glyph indexes that covers every subheader's subarray. getGlyphIndex picks a subheader from
 * the first byte's key and indexes that span using the recorded positions. buildGlyphs calls it
 * for every 16-bit code.
 */
package com.aspose.ms.core.truetype.cmapformats;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.truetype.CMap;
import com.aspose.ms.core.truetype.HorizontalMetric;
import com.aspose.ms.core.truetype.HorizontalMetrics;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;
import com.aspose.ms.lang.TypeInitializerFactory;

public class TTFCMapFormat2Table extends TTFCMapFormatBaseTable
{
	public TTFCMapFormat2Table(int platformID, int platformSpecificID, com.aspose.ms.core.truetype.TTTable baseTable)
			
	{
		super(platformID, platformSpecificID, baseTable);
	}

	/**
	 * Registers how to create a SubHeader with Operators; load builds its SubHeader array through
	 * Operators.typeOf(SubHeader.class).
	 */
	static
	{
		Operators.registerTypeFactory(SubHeader.class, new TypeInitializerFactory<SubHeader>()
		{
			@Override
			public SubHeader createInstance()
			{
				return new SubHeader();
			}
		});
	}

	/**
	 * One subheader record: a run of EntryCount second-byte values starting at FirstCode, the byte
	 * offset to their glyph indexes, and a signed delta added to non-zero results.
	 */
	private static class SubHeader extends Struct<SubHeader>
	{
		public int FirstCode;
		
		public int EntryCount;
		
		public short IdDelta;

		public int IdRangeOffset;

		// the current position in the ttf stream
		public long Position;
		
		public SubHeader()
		{
		} 
		
		public final  void CloneTo(SubHeader that)
		{
			that = (that != null) ? that : new SubHeader();
			that.FirstCode = this.FirstCode;
			that.EntryCount = this.EntryCount;
			that.IdDelta = this.IdDelta;
			that.IdRangeOffset = this.IdRangeOffset;
			that.Position = this.Position;
		} 
	
		public final SubHeader Clone()
		{
			SubHeader struct = new SubHeader();
			this.CloneTo(struct);
			return struct;
		} 

		public Object clone()
		{
			return Clone();
		}

		
		private boolean EqualsByValue(SubHeader that)
		{
			return that.FirstCode == this.FirstCode && that.EntryCount == this.EntryCount &&
					that.IdDelta == this.IdDelta && that.IdRangeOffset == this.IdRangeOffset &&
					that.Position == this.Position;
		}
	
		public boolean equals(Object obj)
		{
			if (ObjectExtensions.referenceEquals(null, obj))
			{
				return false;
			}
	
			if (ObjectExtensions.referenceEquals(this, obj))
			{
				return true;
			}

			if (!(obj instanceof SubHeader))
			{
				return false;
			}
	
			return EqualsByValue((SubHeader)obj);
		}
	
		public static boolean equals(SubHeader obj1, SubHeader obj2)
		{
			return obj1.equals(obj2);
		}
	}

	private SubHeader[] subHeaders;
	
	/**
	 * Indexed by the first byte of a code; each value divided by 8 is a subheader index.
	 */
	private int[] subHeaderKeys = new int[256];

	// readed glyph indexes
	private int[] glyphIndexArray;

	// the beginning of the glyph index array
	private long indexArrayBegin;

    public  void load(BigEndianBinaryReader ttfReader)
	{
		ttfReader.readUInt16(); // length
		ttfReader.readUInt16(); // language

		Hashtable uniqueHeaders = new Hashtable();

		for (int i = 0; i < 256; i++)
		{
			subHeaderKeys[i] = ttfReader.readUInt16() & 0xFFFF;
			// distinct keys give the number of subheaders
			uniqueHeaders.set_Item(subHeaderKeys[i], null);
		}

		subHeaders = (SubHeader[])Array.unboxing(Array.createInstance(Operators.typeOf(SubHeader.class), uniqueHeaders.size()));

		// Starts at the last byte of the stream, so that any real subarray start replaces it as
		// the minimum.
		indexArrayBegin = ttfReader.getBaseStream().getLength() - 1;

		long indexArrayEnd = 0;

		for (int i = 0; i < subHeaders.length; i++)
		{
			subHeaders[i] = new SubHeader();
			subHeaders[i].FirstCode = ttfReader.readUInt16();
			subHeaders[i].EntryCount = ttfReader.readUInt16();
			subHeaders[i].IdDelta = ttfReader.readInt16();
			subHeaders[i].IdRangeOffset = ttfReader.readUInt16();
			// idRangeOffset counts from the idRangeOffset field itself
			subHeaders[i].Position = ttfReader.getBaseStream().getPosition() - 2;

			// Each subarray spans EntryCount two-byte entries from Position + IdRangeOffset. The
			// smallest start and the largest end over all subheaders bound the span read below.
			long subArrayBegin = subHeaders[i].Position + (long)(subHeaders[i].IdRangeOffset & 0xFFFF);
			long subArrayEnd = subHeaders[i].Position + (long)(subHeaders[i].IdRangeOffset & 0xFFFF)
					+ (long)(subHeaders[i].EntryCount & 0xFFFF) * 2;

			if (subArrayBegin < indexArrayBegin)
			{
				indexArrayBegin = subArrayBegin;
			}

			if (subArrayEnd > indexArrayEnd)
			{
				indexArrayEnd = subArrayEnd;
			}
		}

		glyphIndexArray = new int[(int)((indexArrayEnd - indexArrayBegin) / 2)];

		// seek from the beginning of the stream
		ttfReader.getBaseStream().seek(indexArrayBegin, 0);

		for (long i = 0; i < glyphIndexArray.length; i++)
		{
			glyphIndexArray[(int)i] = ttfReader.readUInt16();
		}

		super.load(ttfReader);
	}
	
	public int getGlyphIndex(char charCode)
	{
		// Unicode tables use the char's own two bytes. Platform 3 encoding 4 tables convert the
		// char to Big5 first, which can yield a single byte.
		byte[] bytepair = BitConverter.getBytesInt16((short)(int)charCode);
		if (!isUnicodeEncoding())
		{
			bytepair = getSpecificCode(charCode);
		}
		int k;
		byte i = bytepair[0], j;
		if (bytepair.length > 1)
		{
			k = this.subHeaderKeys[(int)i & 0xFF] / 8;
			// Key 0 selects subheader 0, which treats the first byte as a complete single-byte
			// code, so the second byte is not used.
			if (k == 0)
				j = i;
			else
				j = bytepair[1];
		}
		else
		{
			k = 0;
			j = i;
		}
		// A key that divides to an index past the subheaders gives glyph 0.
		if (k < 0 || k >= this.subHeaders.length)
		{
			return 0;
		}
		SubHeader subHeader = this.subHeaders[k].Clone();

		if ((subHeader.FirstCode & 0xFFFF) <= (j & 0xFF)
				&& (j & 0xFF) < (subHeader.FirstCode & 0xFFFF) + (subHeader.EntryCount & 0xFFFF))
		{
			// Measures from the subheader's own idRangeOffset field, makes that relative to the
			// loaded span, then steps by the byte's distance from FirstCode. For example, Position
			// 1000, IdRangeOffset 518, begin 1518, FirstCode 0x40 and byte 0x41 give index 1.
			long arrayIndex = ((subHeader.Position +
					(subHeader.IdRangeOffset & 0xFFFF) - this.indexArrayBegin) / 2) +
					((j & 0xFF) - (subHeader.FirstCode & 0xFFFF));
			if (arrayIndex < 0 || arrayIndex >= glyphIndexArray.length)
			{
				return 0;
			}
			int p = glyphIndexArray[(int)arrayIndex] & 0xFFFF;

			// Zero stays zero, meaning no glyph; any other value gets the signed IdDelta added and
			// is reduced modulo 65536.
			if (p != 0)
			{
				p += subHeader.IdDelta;
				p %= 65536;
			}

			return p;
		}

		return 0;
	}
	
	public com.aspose.ms.core.truetype.TTGlyphHashtable buildGlyphs(HorizontalMetrics hMetrics)
    
	{
		com.aspose.ms.core.truetype.TTGlyphHashtable result = new com.aspose.ms.core.truetype.TTGlyphHashtable(((CMap)getBaseTable()).isSymbolicFont());

		for (char unicode = 0; unicode <= 0xFFFF; unicode++)
		{
			int glyphIndex = getGlyphIndex(unicode);
			if (glyphIndex > 0)
			{
				HorizontalMetric hMetric = hMetrics.getHMetric(glyphIndex).Clone();
				com.aspose.ms.core.truetype.TTGlyph glyph = new com.aspose.ms.core.truetype.TTGlyph(unicode, glyphIndex,
						hMetric.AdvanceWidth & 0xFFFF,
						hMetric.LeftSideBearing);

				result.add(glyph);

				if (glyph.getOldGlyphIndex() == 0)
				{
					result.setMissingGlyph(glyph);
				}
			}

			// A char is never above 0xFFFF, so the loop condition cannot fail by itself; this
			// break ends the loop before the counter wraps back to 0.
			if (unicode >= 0xFFFF)
				break;
		}

		return result;
	}
}
