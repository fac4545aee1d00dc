package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Represents CMYK to RGB16 conversion.
 */
public class CmykToRgb16Converter extends ColorConverter
{
	/**
	 * Each of R, G and B is reduced to 5 bits, values 0..31.
	 */
	private static final int ByteMask = 31; //0x1F
	/**
	 * Source pixels are a fixed 4 bytes (C, M, Y, K), whatever channel count the source format
	 * reports.
	 */
	private static final int SampleSize = 4;

	/**
	 * Represents CMYK to RGB16 conversion.
	 * 
	 * @param width Width of the data to convert.
	 * @param height Height of the data to convert.
	 * @param lineSize Length of the single line (width * BPP).
	 * @param sourceFormat Current data format.
	 * @param desiredRectangle Desired rectangle.
	 * @param destinationFormat Desired data format.
	 * @param destinationLineSize Length of the single line in the output data (width * BPP).
	 */
	public CmykToRgb16Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	/** 
	 * Converts CMYK to RGB16 array.
	 * 
	 * @param data Input data to convert.
	 * @param offset Starting data offset.
	 * @param bitStart Starting bit of the data.
	 * @param samplesCount  Samples per line.
	 * @param linesCount  Source lines count.
	 * @param outputData Output data.
	 * @param outputOffset Output data starting offset.
	 * @param destinationBytesPerLine Bytes count per single line of output data.
	 */
	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + (LineSize * j);
			int destOffset = j * destinationBytesPerLine + outputOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				int byteIndex = i * SampleSize + sourceOffset;

				double c = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double m = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double y = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				// The index is not advanced after K, because the next pixel's position is
				// recomputed from i.
				double k = 1 - ((data[byteIndex] & 0xFF) / 255.0);

				// Clamped to 0..255 and narrowed to a byte. The packing below masks with 0xFF to
				// read the value back as unsigned.
				byte r = (byte)msMath.max(0, msMath.min(255, 255 * (1 - c) * (1 - k)));
				byte g = (byte)msMath.max(0, msMath.min(255, 255 * (1 - m) * (1 - k)));
				byte b = (byte)msMath.max(0, msMath.min(255, 255 * (1 - y) * (1 - k)));

				// Packs 5-5-5 with blue in bits 0-4, green in bits 5-9 and red in bits 10-14. Bit
				// 15 stays 0. Each channel is scaled by 31/255 and rounded, so 255 becomes 31 and
				// 128 becomes 16.
				int reverseVal = (
						((ByteMask & (int)(((double)(b & 0xFF)) / (255.0 / ByteMask) + 0.5d)) << 0) |
								((ByteMask & (int)(((double)(g & 0xFF)) / (255.0 / ByteMask) + 0.5d)) << (5)) |
								((ByteMask & (int)(((double)(r & 0xFF)) / (255.0 / ByteMask) + 0.5d)) << (10))
				);

				// Written low byte first, two bytes per pixel.
				outputData[destOffset++] = (byte)(reverseVal & 0xFF);
				outputData[destOffset++] = (byte)((reverseVal & 0xFF00) >> 8);
			}
		}
	}
}
