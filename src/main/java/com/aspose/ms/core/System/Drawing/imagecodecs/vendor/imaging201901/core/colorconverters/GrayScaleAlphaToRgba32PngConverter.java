package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * GRAY_ALPHA8 to RGBA32 converter (specifically against interface declared).
 */
public class GrayScaleAlphaToRgba32PngConverter extends ColorConverter
{
	/**
	 * Converts a raw data to equivalent rgb values.
	 *
	 * @param data                   The source data.
	 * @param offset                 The input data offset in bytes.
	 * @param bitStart               Offset in bits that defines the start of the data related to the required conversion area.
	 * @param samplesPerLine         The amount of samples to convert in a line.
	 * @param linesCount             The amount of lines to convert.
	 * @param outputData             The output data.
	 * @param outputOffset           The output data offset.
	 * @param destinationBytesPerLine Length in bytes of the target line.
	 */
	protected void convert(byte[] data, int offset, int bitStart, int samplesPerLine, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		// Each output pixel is four bytes. The source alpha is copied, so transparency is kept.
		for (int j = 0; j < linesCount; j++)
		{
			final int sourceOffset = offset + (this.LineSize * j);
			int destOffset = (j * destinationBytesPerLine) + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesPerLine; i++)
			{
				///  get the next gray sample, the alpha sample follows it
				final byte gr = data[byteIndex];

				// replicate gray into all color channels, alpha is copied
				outputData[destOffset++] = gr;
				// The three color bytes are equal, so the channel order does not matter.
				outputData[destOffset++] = gr;
				outputData[destOffset++] = gr;
				outputData[destOffset++] = data[byteIndex + 1];
				byteIndex += 2;
			}
		}
	}
}
