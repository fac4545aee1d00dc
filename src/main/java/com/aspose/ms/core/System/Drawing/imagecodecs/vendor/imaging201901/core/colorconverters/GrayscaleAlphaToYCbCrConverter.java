package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class GrayscaleAlphaToYCbCrConverter extends ColorConverter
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
		// Walks each line two bytes per pixel, keeping only the first (gray) byte of each pair.
		// Source lines are LineSize bytes apart from offset, output lines destinationBytesPerLine
		// bytes apart from outputOffset.
		for (int j = 0; j < linesCount; j++)
		{
			int i = offset + LineSize * j;
			int outidx = outputOffset + destinationBytesPerLine * j;
			for (int s = 0; s < samplesCount; s++, i += 2)
			{
				outputData[outidx] = data[i];
				// Chroma bytes are -128, that is 0x80, the neutral Cb and Cr value, so the pixel stays
				// gray.
				outputData[outidx + 1] = -128;
				outputData[outidx + 2] = -128;
				outidx += 3;
			}
		}
	}
}
