package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Represents CMYK to Grayscale conversion.
 */
public class CmykToGrayscaleConverter extends ColorConverter
{
	/**
	 * Represents CMYK to Grayscale conversion.
	 * 
	 * @param width Width of the data to convert.
	 * @param height Height of the data to convert.
	 * @param lineSize Length of the single line (width * BPP).
	 * @param sourceFormat Current data format.
	 * @param desiredRectangle Desired rectangle.
	 * @param destinationFormat Desired data format.
	 * @param destinationLineSize Length of the single line in the output data (width * BPP).
	 */
	public CmykToGrayscaleConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
	}

	/** 
	 * Converts CMYK to Grayscale array.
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
			// Source pixels are four consecutive bytes, C, M, Y, K. The caller must provide
			// samplesCount * 4 bytes per line.
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				// Inverting here and again in the RGB step means each channel equals the ink byte
				// times K / 255.
				double c = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double m = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double y = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double k = 1 - ((data[byteIndex++] & 0xFF) / 255.0);

				// The channel is kept as a double, so the weighted gray is computed before any
				// rounding.
				double r = msMath.max(0, msMath.min(255, 255 * (1 - c) * (1 - k)));
				double g = msMath.max(0, msMath.min(255, 255 * (1 - m) * (1 - k)));
				double b = msMath.max(0, msMath.min(255, 255 * (1 - y) * (1 - k)));

				// we suppose that input is sRgb color space
				outputData[destOffset++] = (byte)((0.2126) * r + (0.7152) * g + (0.0722) * b); // gray
			}
		}
	}
}
