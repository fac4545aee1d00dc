package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * GRAY+ALPHA16 to 555 converter.
 */
public class GrayScaleAlphaToBgr16Converter extends ColorConverter
{
	/**
	 * Each source sample is two bytes, gray followed by alpha. Alpha is ignored.
	 */
	private static final int SampleSize = 2;

	/**
	 * This masks 5-bit channels. For example, gray 255 / (255/31) + 0.5 rounds to 31.
	 */
	private static final int ByteMask = 31;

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
			for (int i = 0; i < samplesCount; i++)
			{
				int byteIndex = (i * SampleSize) + sourceOffset;
				byte gray = data[byteIndex++];
				// The same 5-bit gray value is placed in bits 0-4, 5-9 and 10-14. Gray 255 gives
				// 0x7FFF, and bit 15 stays clear.
				final int reverseVal = ((ByteMask & (int)(((gray & 0xFF) / ((double)255 / ByteMask)) + 0.5))
					| ((ByteMask & (int)(((gray & 0xFF) / ((double)255 / ByteMask)) + 0.5)) << 5))
					| ((ByteMask & (int)(((gray & 0xFF) / ((double)255 / ByteMask)) + 0.5)) << 10);
				// The output is written little-endian, low byte first.
				outputData[destOffset++] = (byte)(reverseVal & 0xFF);
				outputData[destOffset++] = (byte)((reverseVal & 0xFF00) >> 8);
			}
		}
	}
}
