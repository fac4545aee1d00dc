package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Same layout as the RGBA variant: three gray bytes followed by an opaque alpha byte per pixel.
 */
public class GrayscaleAlphaToBgr32Converter extends ColorConverter
{
	/**
	 * This is the step between gray samples in the source: one gray byte and one alpha byte.
	 */
	private static final int SampleSize = 2;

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
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + (this.LineSize * j);
			int destOffset = (j * destinationBytesPerLine) + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				final byte g = data[byteIndex];
				outputData[destOffset++] = g;
				outputData[destOffset++] = g;
				outputData[destOffset++] = g;
				outputData[destOffset++] = (byte)0xFF;
				byteIndex += SampleSize;
			}
		}
	}
}
