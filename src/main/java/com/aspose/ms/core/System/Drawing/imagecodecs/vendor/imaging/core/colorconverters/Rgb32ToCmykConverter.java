/*
 * Turns four-byte pixels into four-byte CMYK pixels. convert walks linesCount lines of
 * samplesCount pixels, stepping by LineSize in the source and destinationBytesPerLine in the
 * output. For each pixel it takes c, m and y as the inverted colour fractions, pulls their common
 * part out as k, and rescales what is left.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/** 
 Rgb32 to CMYK color converter.
*/
public class Rgb32ToCmykConverter extends ColorConverter
{
	private static final int SampleSize = 4;

	public Rgb32ToCmykConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle sourceRectangle, PixelDataFormat destinationPixelDataFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, sourceRectangle.Clone(), destinationPixelDataFormat, destinationLineSize);
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; ++i)
			{
				byte r, g, b;
				b = data[byteIndex++];
				g = data[byteIndex++];
				r = data[byteIndex++];

				// The fourth source byte is skipped and has no effect on the result.
				byteIndex++; // jump alpha
				double c = 1.0 - (r & 0xFF) / 255.0;
				double m = 1.0 - (g & 0xFF) / 255.0;
				double y = 1.0 - (b & 0xFF) / 255.0;
				// k is the smallest of the three inverted fractions, that is, the darkness shared
				// by all three colours.
				double k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);
				// Near black, 1 - k is close to zero and the division below would blow up. So such
				// pixels keep only k. For example, r = g = b = 0 gives c = m = y = k = 1 and the
				// output 0, 0, 0, 255.
				if (msMath.abs(k - 1.0) < 0.001)
				{
					y = m = c = 0;
				}
				else
				{
					// Pure red 255, 0, 0 gives c = 0, m = 1, y = 1, k = 0, which stays 0, 1, 1 and
					// is written as 0, 255, 255, 0.
					c = (c - k) / (1 - k);
					m = (m - k) / (1 - k);
					y = (y - k) / (1 - k);
				}

				// The clamp to 0..255 guards against rounding drift before the cast truncates
				// toward zero.
				outputData[destOffset++] = (byte)(int)(msMath.max(0.0, msMath.min(255.0, (255.0 * c))));
				outputData[destOffset++] = (byte)(int)(msMath.max(0.0, msMath.min(255.0, (255.0 * m))));
				outputData[destOffset++] = (byte)(int)(msMath.max(0.0, msMath.min(255.0, (255.0 * y))));
				outputData[destOffset++] = (byte)(int)(msMath.max(0.0, msMath.min(255.0, (255.0 * k))));
			}
		}
	}
}
