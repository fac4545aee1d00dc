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
		int outidx = 0;
		// Walks the whole source array two bytes per pixel, keeping only the first (gray) byte of
		// each pair. The offset, line and count arguments are not used, and output always starts
		// at index 0.
		for (int i = 0; i < data.length; i += 2)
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
