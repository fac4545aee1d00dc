package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

/** 
 Converts indexed data to Grayscale data
 
*/
public class IndexedToGrayscaleConverter extends IndexedToRgbConverter
{
	/** 
	 Creates the conversion table mapping between source data and destination data
	 
	 @param sourceEntries array of colors for palette
	 @return table mapping between source data and destination data
	 
	*/
	@Override
	protected byte[][] createMap(int[] sourceEntries)
	{
		// One entry per possible source byte. Each entry holds the output for all samplesPerByte
		// pixels packed in that byte, highest bits first.
		byte[][] map = new byte[256][];
		int destCount = destinationBytesCount * samplesPerByte;
		for (int value = 0; value < 256; ++value)
		{
			map[value] = new byte[destCount];
			int index = 0;
			for (int sh = 0; sh < samplesPerByte; sh++)
			{
				// Extracts sample sh starting from the most significant bits. For example, with
				// 4-bit pixels, sh 0 takes bits 7..4 and sh 1 takes bits 3..0.
				int shifted = (value >> (8 - (sh + 1) * SourcePixelSize)) & sourceMask;
				int color = sourceEntries[shifted];
				byte r = (byte)((color >> 16) & 0xFF);
				byte g = (byte)((color >> 8) & 0xFF);
				byte b = (byte)(color & 0xFF);
				// Rec. 709 luma weights. For example, pure red 255 gives about 54.
				byte gray = Operators.castToByte(0.2126 * (r & 0xFF) + 0.7152 * (g & 0xFF) + 0.0722 * (b & 0xFF), 14);
				// One gray byte per pixel, as the 8-bit grayscale destination has one channel.
				map[value][index++] = gray;
			}
		}

		return map;
	}
}
