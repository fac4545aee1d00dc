package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class GrayscaleToYCbCrColorConverter extends ColorConverter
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
		// Emits three bytes per source byte, starting at output index 0. The offset and line
		// arguments are ignored.
		for (int i = 0; i < data.length; i++)
		{
			outputData[outidx++] = data[i];
			outputData[outidx++] = -128;
			outputData[outidx++] = -128;
		}
	}
}
