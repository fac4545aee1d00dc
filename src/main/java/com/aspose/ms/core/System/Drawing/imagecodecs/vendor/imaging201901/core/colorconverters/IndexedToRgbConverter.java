/*
 * Expands palette-indexed rows, where one byte may hold several pixels, into per-pixel destination
 * bytes. initializeInternal derives the mask and counts from the pixel sizes. On its first call,
 * convert has the subclass's createMap build a 256-entry table giving, for each possible source
 * byte, the destination bytes of every pixel packed in it. convert then copies slices of those
 * entries byte by byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/** 
 Converts indexed data to RGB data
 
*/
public abstract class IndexedToRgbConverter extends ColorConverter
{
	protected int sourceMask;
	protected int samplesPerByte;
	protected int ratio;
	protected int destinationBytesCount;
	private byte[][] conversionMap;

	/** 
	 Initializes this instance.
	 
	*/
	@Override
	protected void initializeInternal()
	{
		if (SourcePalette == null)
		{
			throw new ArgumentNullException("SourcePalette");
		}

		// For 4-bit pixels: 16 palette entries, mask 0xF, 2 samples per byte.
		int expectedEntries = Operators.castToInt32(msMath.pow(2.0, SourcePixelSize), 14);
		sourceMask = expectedEntries - 1;
		samplesPerByte = 8 / SourcePixelSize;
		ratio = DestinationPixelSize / SourcePixelSize;
		destinationBytesCount = DestinationPixelSize / 8;
	}

	/** 
	 Creates the conversion table mapping between source data and destination data
	 
	 @param sourceEntries array of colors for palette
	 @return table mapping between source data and destination data
	 
	*/
	protected abstract byte[][] createMap(int[] sourceEntries);

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		if (conversionMap == null)
		{
			// The table is built on the first call and reused by every later call.
			int[] sourceEntries = correctPaletteEntries(SourcePalette, SourcePixelSize).getArgb32Entries();
			conversionMap = createMap(sourceEntries);
		}

		for (int line = 0; line < linesCount; line++)
		{
			int bitEnd = bitStart + samplesCount * SourcePixelSize;
			int sourceEnd = (bitEnd - 1) / 8;
			int sourceStart = bitStart / 8;

			int count = sourceEnd - sourceStart + 1;
			int outputShift = 0;

			int currBit = bitStart;
			// Skips destination bytes of leading pixels in the first byte; for 4-bit pixels, 3
			// destination bytes and bitStart 4, it starts at index 3.
			int firstByteIndex = (bitStart % 8) / SourcePixelSize * destinationBytesCount;
			for (int i = 0; i < count; i++)
			{
				byte[] conversionArr = conversionMap[data[i + LineSize * line + offset] & 0xff];
				int rightBit = (currBit + 8) / 8 * 8;// Next multiple of 8
				rightBit = msMath.min(rightBit, bitEnd);
				// Pixels of this byte still inside the range; the last byte may hold fewer.
				int perByteCount = (rightBit - currBit) / SourcePixelSize;
				int destCount = perByteCount * destinationBytesCount;
				Buffer.blockCopy(conversionArr, firstByteIndex,
				                          outputData, outputOffset + outputShift, destCount);
				currBit += perByteCount * SourcePixelSize;
				firstByteIndex = 0;
				outputShift += destCount;
			}

			// Advances to the next destination row.
			outputOffset += destinationBytesPerLine;
		}
	}
}
