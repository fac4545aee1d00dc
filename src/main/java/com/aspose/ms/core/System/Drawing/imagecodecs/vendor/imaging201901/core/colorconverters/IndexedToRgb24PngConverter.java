package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/** 
 Converts indexed data to 24-bit data in R, G, B order
 
*/
public class IndexedToRgb24PngConverter extends IndexedToRgbConverter
{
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
				byte r = (byte)((color >> 16) & 0xFF);
				byte g = (byte)((color >> 8) & 0xFF);
				byte b = (byte)(color & 0xFF);

				map[value][index++] = r;
				map[value][index++] = g;
				map[value][index++] = b;
			}
		}

		return map;
	}
}
