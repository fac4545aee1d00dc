package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Represents CMYK to RGB32 conversion.
 */
public class CmykToRgba32PngConverter extends ColorConverter
{
	/**
	 * Represents CMYK to RGB32 conversion.
	 * 
	 * @param width Width of the data to convert.
	 * @param height Height of the data to convert.
	 * @param lineSize Length of the single line (width * BPP).
	 * @param sourceFormat Current data format.
	 * @param desiredRectangle Desired rectangle.
	 * @param destinationFormat Desired data format.
	 * @param destinationLineSize Length of the single line in the output data (width * BPP).
	 */
	public CmykToRgba32PngConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	/** 
	 * Converts CMYK to RGBA32 array.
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
			// Lines are LineSize bytes apart in the source and destinationBytesPerLine bytes apart
			// in the output.
			int sourceOffset = offset + (LineSize * j);
			int destOffset = j * destinationBytesPerLine + outputOffset;

			for (int i = 0; i < samplesCount; i++)
			{
				// Pixels are stepped by the source format's channel count. Only the first four
				// bytes of each pixel are read as C, M, Y and K, so extra source channels are
				// skipped.
				int byteIndex = (i * SourceFormat.getChannelsCount()) + sourceOffset;
				// Inverting here and again below makes each channel equal to the ink byte times K
				// / 255.
				double c = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double m = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double y = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double k = 1 - ((data[byteIndex++] & 0xFF) / 255.0);

				// Written in red, green, blue order with an opaque alpha last, four bytes per
				// pixel. Clamped values above 127 are stored as negative Java bytes with the same
				// bits.
				outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255 * (1 - c) * (1 - k))); // RR
				outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255 * (1 - m) * (1 - k))); // GG
				outputData[destOffset++] = (byte)msMath.max(0, msMath.min(255, 255 * (1 - y) * (1 - k))); // BB
				outputData[destOffset++] = (byte)0xFF; // Alpha
			}
		}
	}
}
