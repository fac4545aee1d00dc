package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Drawing.Rectangle;

public class GrayscaleToRgb24Converter extends ColorConverter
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
			// Source rows are LineSize apart, while destination rows use the caller's stride,
			// which can include padding.
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				int byteIndex = i + sourceOffset;
				byte gr = data[byteIndex];
				// The same gray byte is written to all three channels, so channel order does not
				// matter here.
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
			}
		}
	}

	/** 
	 Converts the specified data and updates pixels FormatColor.
	 
	 @param rectangle The rectangle.
	 @param data The data.
	 @param offset The offset.
	 @param bitStart The start bit.
	 @param samplesCount The samples count.
	 @param linesCount The lines count.
	 @param outputData The output data.
	 @param outputOffset The output offset.
	 @param destinationBytesPerLine The destination bytes per line.
	 @param widthBuffer The bytes per line in the source.
	 
	*/
	@Override
	protected void convert(Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine, int widthBuffer)
	{
		// Only plane 0 is read. Each row copies columns Left to Right-1 of the rectangle, and the
		// source advances by widthBuffer per row.
		int srcOffset = offset;
		int destOffset = outputOffset;
		for (int j = 0; j < linesCount; j++)
		{
			int destAffectOffset = destOffset;
			// Output for each row starts at its row base, without the rectangle's left offset.
			// Column Left lands at destOffset.
			for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
			{
				int byteIndex = srcOffset + i;
				byte nextData = data[0][byteIndex];
				outputData[destAffectOffset++] = nextData;
				outputData[destAffectOffset++] = nextData;
				outputData[destAffectOffset++] = nextData;
			}

			srcOffset += widthBuffer;
			destOffset += destinationBytesPerLine;
		}
	}
}
