package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Represents CMYK to RGB24 conversion.
 */
public class CmykToRgb24PngConverter extends ColorConverter
{
	/**
	 * Represents CMYK to RGB24 conversion.
	 * 
	 * @param width Width of the data to convert.
	 * @param height Height of the data to convert.
	 * @param lineSize Length of the single line (width * BPP).
	 * @param sourceFormat Current data format.
	 * @param desiredRectangle Desired rectangle.
	 * @param destinationFormat Desired data format.
	 * @param destinationLineSize Length of the single line in the output data (width * BPP).
	 */
	public CmykToRgb24PngConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	/** 
	 * Converts CMYK to RGB24 array.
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
		SourceFormat.getChannelsCount();
		for (int j = 0; j < linesCount; j++)
		{
			// Lines are LineSize bytes apart in the source and destinationBytesPerLine bytes apart
			// in the output.
			int sourceOffset = offset + (LineSize * j);
			int destOffset = j * destinationBytesPerLine + outputOffset;
			// Source pixels are read as four consecutive bytes, C, M, Y, K. The channel count
			// above is not used for the stride.
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				// Inverting here and again below makes each channel equal to the ink byte times K
				// / 255. For example, C = 255 and K = 255 give 255.
				double c = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double m = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double y = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double k = 1 - ((data[byteIndex++] & 0xFF) / 255.0);

				// Written in red, green, blue order, three bytes per pixel. This is the reverse of
				// CmykToRgb24Converter's byte order.
				outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255 * (1 - c) * (1 - k))); // RR
				outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255 * (1 - m) * (1 - k))); // GG
				outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255 * (1 - y) * (1 - k))); // BB
			}
		}
	}
}
