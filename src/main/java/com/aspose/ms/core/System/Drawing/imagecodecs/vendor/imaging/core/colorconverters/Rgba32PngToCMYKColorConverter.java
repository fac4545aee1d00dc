/*
 * Turns each 4-byte RGBA sample into four CMYK bytes and drops alpha. Source lines are LineSize
 * apart and output lines destinationBytesPerLine apart, both counted from the given offsets.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 Represents conversion between Rgba32 (PNG) and CMYK pixel format
*/
public class Rgba32PngToCMYKColorConverter extends ColorConverter
{
	public Rgba32PngToCMYKColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		SourceFormat.getChannelsCount();

		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;

			// byteIndex steps four bytes per sample while destOffset also steps four.
			for (int i = 0, byteIndex = sourceOffset; i < samplesCount; i++)
			{
				byte r = data[byteIndex++];
				byte g = data[byteIndex++];
				byte b = data[byteIndex++];
				byteIndex++; // alpha is ignored

				double c = 1 - ((double)(r & 0xff) / 255d);
				double m = 1 - ((double)(g & 0xff) / 255d);
				double y = 1 - ((double)(b & 0xff) / 255d);
				// Black is the smallest of c, m and y; for r=255, g=255, b=0 this gives c=0, m=0,
				// y=1, k=0, written as 0, 0, 255, 0.
				double k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);
				// Near-pure black would make 1 - k zero in the division below, so the colour
				// channels are set to 0 instead; black input gives 0, 0, 0, 255.
				if (msMath.abs(k - 1) < 0.001d)
				{
					y = 0;
					m = 0;
					c = 0;
				}
				else
				{
					c = (c - k) / (1 - k);
					m = (m - k) / (1 - k);
					y = (y - k) / (1 - k);
				}
				// Each value is clamped to 0..255 and then truncated, not rounded.
				int val = (int)msMath.max(0.0, msMath.min(255.0, 255 * c));
				outputData[destOffset++] = (byte)val;
				val = (int)msMath.max(0.0, msMath.min(255.0, 255 * m));
				outputData[destOffset++] = (byte)val;
				val = (int)msMath.max(0.0, msMath.min(255.0, 255 * y));
				outputData[destOffset++] = (byte)val;
				val = (int)msMath.max(0.0, msMath.min(255.0, 255 * k));
				outputData[destOffset++] = (byte)val;
			}
		}
	}
}
