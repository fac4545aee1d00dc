package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/// <summary>
/// GRAY_ALPHA8 to RGB24 converter (specifically against interface declared).
/// </summary>
public class GrayscaleAlphaToRgb24PngConverter extends ColorConverter
{
	/**
	 * Converts a raw data to equivalent rgb values.
	 * 
	 * @param data                   The source data.
	 * @param offset                 The input data offset in bytes.
	 * @param bitStart               Offset in bits that defines the start of the data related to the required conversion
	 *                               area.
	 * @param samplesCount         The amount of samples to convert in a line.
	 * @param linesCount             The amount of lines to convert.
	 * @param outputData             The output data.
	 * @param outputOffset           The output data offset.
	 * @param destinationBytesPerLine Length in bytes of the target line.
	 */
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		// Two source bytes produce three output bytes. The alpha byte is skipped and the gray byte
		// is repeated.
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + (this.LineSize * j);
			int destOffset = (j * destinationBytesPerLine) + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				final byte g = data[byteIndex++];
				// This skips the alpha byte of the pair.
				++byteIndex;
				outputData[destOffset++] = g;
				outputData[destOffset++] = g;
				outputData[destOffset++] = g;
			}
		}
	}
}
