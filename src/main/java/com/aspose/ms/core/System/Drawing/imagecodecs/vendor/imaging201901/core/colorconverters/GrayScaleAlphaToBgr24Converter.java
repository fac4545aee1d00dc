package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * GRAY+ALPHA8 to RGB24 converter.
 */
public class GrayScaleAlphaToBgr24Converter extends ColorConverter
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
		// Each input sample is two bytes, and only the first, gray, is read. It is written as
		// three equal bytes.
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + (this.LineSize * j);
			int destOffset = (j * destinationBytesPerLine) + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				final byte gr = data[byteIndex];
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				// This skips the alpha byte. It is a step of 2, not the source channel count.
				byteIndex += 2;
			}
		}
	}
}
