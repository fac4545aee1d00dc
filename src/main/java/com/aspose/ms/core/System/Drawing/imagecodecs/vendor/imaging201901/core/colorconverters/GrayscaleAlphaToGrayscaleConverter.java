package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/// <summary>
/// GRAY_ALPHA8 to GRAY8 converter (specifically against interface declared).
/// </summary>
public class GrayscaleAlphaToGrayscaleConverter extends ColorConverter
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
		// This ignores offset, the rectangle and the line strides. Every even byte of the whole
		// buffer is copied to outputData from index 0.
		int outidx = 0;

		// take every gray sample and skip the alpha samples
		for (int i = 0; i < data.length; i += 2)
		{
			// outputData must hold at least half of data.length, rounded up.
			outputData[outidx++] = data[i];
		}
	}
}
