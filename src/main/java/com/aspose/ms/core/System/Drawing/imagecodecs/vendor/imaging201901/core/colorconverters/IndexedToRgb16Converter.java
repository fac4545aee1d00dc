package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

/** 
 Converts indexed data to 16-bit RGB (5 bits per channel) data
 
*/
public class IndexedToRgb16Converter extends IndexedToRgbConverter
{
	/**  Bit mask */
	private static final int ByteMask = 0x1F;

	/** 
	 Creates the conversion table mapping between source data and destination data
	 
	 @param sourceEntries array of colors for palette
	 @return table mapping between source data and destination data
	 
	*/
	@Override
	protected byte[][] createMap(int[] sourceEntries)
	{
		byte[][] map = new byte[256][];
		int destCount = destinationBytesCount * samplesPerByte;
		for (int value = 0; value < 256; ++value)
		{
			map[value] = new byte[destCount];
			int index = 0;
			for (int sh = 0; sh < samplesPerByte; sh++)
			{
				int shifted = (value >> (8 - (sh + 1) * SourcePixelSize)) & sourceMask;
				int color = sourceEntries[shifted];
				int r = (color >> 16) & 0xFF;
				int g = (color >> 8) & 0xFF;
				int b = color & 0xFF;

				// Each channel is scaled from 0..255 to 0..31 with rounding. For example, 128
				// becomes 16. Blue goes in bits 0..4, green in 5..9 and red in 10..14.
				int reverseVal = (ByteMask & Operators.castToInt32(b / (255.0 / ByteMask) + 0.5, 14))
				                 | ((ByteMask & Operators.castToInt32(g / (255.0 / ByteMask) + 0.5, 14)) << 5)
				                 | ((ByteMask & Operators.castToInt32(r / (255.0 / ByteMask) + 0.5, 14)) << 10);

				// Written little-endian, low byte first.
				map[value][index++] = (byte)(reverseVal & 0xFF);
				map[value][index++] = (byte)((reverseVal & 0xFF00) >> 8);
			}
		}

		return map;
	}
}
