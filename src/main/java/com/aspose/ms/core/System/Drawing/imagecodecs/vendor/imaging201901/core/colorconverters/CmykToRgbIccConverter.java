/*
 * Converts CMYK samples to 8-bit RGB through the inherited apply method, reading either
 * interleaved bytes or one plane per channel. Both convert paths invert each sample into 0..1, so
 * byte 255 becomes 0.0 and byte 0 becomes 1.0. They then pass it to the shared write helper, which
 * stores three bytes and returns the next offset. Pixel format 1 selects B, G, R byte order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.lang.Operators;

/**
 * Converts CMYK samples to RGB through the ICC profiles. The samples are stored inverted (Adobe JPEG: 255 means no
 * ink). The RGB bytes are written in B, G, R order when the destination pixel format asks for it.
 */
public class CmykToRgbIccConverter extends IccColorConverter
{
	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		double[] srcPix = new double[4];
		double[] destPix = new double[3];
		// Read once per call rather than once per pixel.
		boolean invertDestOrder = DestinationFormat.getPixelFormat() == 1;
		for (int j = 0; j < linesCount; j++)
		{
			// Source rows start LineSize bytes apart, and srcIndex then advances four bytes per
			// pixel inside the row.
			int srcIndex = offset + j * LineSize;
			int destOffset = outputOffset + j * destinationBytesPerLine;
			for (int i = 0; i < samplesCount; i++)
			{
				for (int k = 0; k < 4; k++)
				{
					srcPix[k] = (255 - (data[srcIndex++] & 0xff)) / 255.0;
				}

				destOffset = write(srcPix, destPix, outputData, destOffset, invertDestOrder);
			}
		}
	}

	@Override
	protected void convert(Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine, int widthBuffer)
	{
		double[] srcPix = new double[4];
		double[] destPix = new double[3];
		boolean invertDestOrder = DestinationFormat.getPixelFormat() == 1;
		int destLineOffset = outputOffset;
		for (int j = 0; j < linesCount; j++)
		{
			int destOffset = destLineOffset;
			// Columns come from the rectangle's own left and right, not from samplesCount, and
			// plane k holds channel k at offset plus column.
			for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
			{
				for (int k = 0; k < 4; k++)
				{
					srcPix[k] = (255 - (data[k][offset + i] & 0xff)) / 255.0;
				}

				destOffset = write(srcPix, destPix, outputData, destOffset, invertDestOrder);
			}

			// Planes advance by widthBuffer per row, while output rows advance by
			// destinationBytesPerLine.
			offset += widthBuffer;
			destLineOffset += destinationBytesPerLine;
		}
	}

	private int write(double[] srcPix, double[] destPix, byte[] outputData, int destOffset, boolean invertDestOrder)
	{
		apply(srcPix, destPix);
		if (invertDestOrder)
		{
			outputData[destOffset++] = Operators.castToByte(destPix[2] * 255.0, 14);
			outputData[destOffset++] = Operators.castToByte(destPix[1] * 255.0, 14);
			outputData[destOffset++] = Operators.castToByte(destPix[0] * 255.0, 14);
		}
		else
		{
			outputData[destOffset++] = Operators.castToByte(destPix[0] * 255.0, 14);
			outputData[destOffset++] = Operators.castToByte(destPix[1] * 255.0, 14);
			outputData[destOffset++] = Operators.castToByte(destPix[2] * 255.0, 14);
		}
		return destOffset;
	}
}
