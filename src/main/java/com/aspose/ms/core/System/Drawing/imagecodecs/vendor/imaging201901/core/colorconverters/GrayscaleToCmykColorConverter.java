package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class GrayscaleToCmykColorConverter extends ColorConverter
{
	/** 
	 Converts the specified data and updates pixels FormatColor.
	 
	 @param data The data.
	 @param offset The offset.
	 @param bitStart The start bit.
	 @param samplesCount The samples count.
	 @param linesCount The lines count.
	 @param outputData The output data.
	 @param outputOffset The output offset.
	 @param destinationBytesPerLine The destination bytes per line.
	 
	*/
	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				int byteIndex = i + sourceOffset;
				byte gr = data[byteIndex];
				// All three inks start from the same inverted gray fraction, so k equals that fraction
				// and c, m and y cancel to zero below.
				double y = 1.0 - (gr & 0xff) / 255.0;
				double c = 1.0 - (gr & 0xff) / 255.0;
				double m = 1.0 - (gr & 0xff) / 255.0;
				double k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);
				// A gray of 0 gives k = 1, which would make the division below divide by zero.
				// That case is caught here and c, m and y are forced to 0 instead.
				if (msMath.abs(k - 1.0) < 0.001)
				{
					y = 0.0;
					m = 0.0;
					c = 0.0;
				}
				else
				{
					c = (c - k) / (1.0 - k);
					m = (m - k) / (1.0 - k);
					y = (y - k) / (1.0 - k);
				}
				// Values are clamped to 0..255 before the byte cast. For example, gray 128 gives k
				// of about 0.498, written as 127, and c = m = y = 0.
				outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * c)), 14);
				outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * m)), 14);
				outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * y)), 14);
				outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * k)), 14);
			}
		}
	}
}
