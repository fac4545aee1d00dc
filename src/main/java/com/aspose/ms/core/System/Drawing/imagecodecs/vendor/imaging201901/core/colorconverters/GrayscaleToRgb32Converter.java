package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class GrayscaleToRgb32Converter extends ColorConverter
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
				// All four bytes, including the fourth one, take the gray value. Nothing is
				// written as a fixed opaque alpha.
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
			}
		}
	}
}
