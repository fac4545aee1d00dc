/*
 * Maps four-byte pixels to palette indices and packs several indices into each output byte. Every
 * pixel is turned into an ARGB int and matched to the nearest palette entry. Indices that do not
 * fit DestMask fall back to FallbackIndex. Indices are shifted into currentByte from
 * InitialBitShift downward in steps of DestinationPixelSize. The byte is written out when it is
 * full or the line ends.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/** 
 A converter to colorpalette.
*/
public class Rgb32ToIndexedConverter extends RgbToIndexedConverter
{
	/**
	 * Holds the bits gathered so far for the byte being built. It is cleared after each write, so
	 * each line begins with an empty byte.
	 */
	private byte currentByte;

	public Rgb32ToIndexedConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle sourceRectangle, PixelDataFormat destinationPixelDataFormat, int destinationLineSize, IColorPalette destinationPalette, int fallbackIndex)
	{
		super(width, height, lineSize, sourceFormat, sourceRectangle.Clone(), destinationPixelDataFormat, destinationLineSize, destinationPalette, fallbackIndex);
	}

	@Override
	protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destBytesCount + outputOffset;
			int destShift = lineStartShift;
			for (int i = 0; i < samplesCount; i++)
			{
				// The offset is recomputed from the pixel number and SampleSize, not carried over
				// from the previous pixel.
				int byteIndex = i * SampleSize + sourceOffset;

				byte b = data[byteIndex++];
				byte g = data[byteIndex++];
				byte r = data[byteIndex++];
				byte a = data[byteIndex];

				// The source bytes are taken in the order b, g, r, a and packed with a in the top
				// byte, r, g, then b in the lowest byte.
				int argb = (a & 0xFF) << 24 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
				int index = DestinationPalette.getNearestColorIndex(argb);
				// An index too large for the destination bit width would spill into the
				// neighbouring pixel's bits, so it is replaced.
				if (index > DestMask)
				{
					index = FallbackIndex;
				}

				// With a pixel size of 4 and a starting shift of 4, for example, the first index
				// goes into the high nibble and the second into the low nibble. The shift then
				// drops to -4 and the byte is flushed.
				byte bits = (byte)((index) << destShift);
				currentByte = (byte)((0xFF & currentByte) | (0xFF & bits));


				destShift -= DestinationPixelSize;
				// The byte is also flushed at the last pixel of a line, so a partly filled byte is
				// written with its low bits left zero.
				if (destShift < 0 || (i + 1 == samplesCount))
				{
					destShift = InitialBitShift;
					outputData[destOffset++] = currentByte;
					currentByte = (byte)0;
				}
			}
		}
	}
}
