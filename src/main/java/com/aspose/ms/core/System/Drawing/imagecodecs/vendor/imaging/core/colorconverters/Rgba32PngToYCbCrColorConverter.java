package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 Conversion From Rgba32 (PNG) to YCbCr color space (JPEG)
*/
public class Rgba32PngToYCbCrColorConverter extends ColorConverter
{
	/**
	 * The table holds eight blocks of 256 entries, one block for each channel and coefficient
	 * pair, in 16 bit fixed point.
	 */
	private static final int Scalebits = 16,
			Half = 1 << (Scalebits - 1),
			RyOff = 0 * 256,
			GyOff = 1 * 256,
			// Blue Y values are pre-added with Half to compensate later rounding errors.
			ByOff = 2 * 256, // Y components
			RCbOff = 3 * 256,
			GCbOff = 4 * 256, // CB components
			BCbOff = 5 * 256,
			RCrOff = BCbOff, // CR components
			GCrOff = 6 * 256,
			BCrOff = 7 * 256;
	private static final int CbcrOffset = 128 << Scalebits;
	private static final int TableSize = BCrOff + 256;
	private final int[] rgbYccTable = new int[TableSize];

	public Rgba32PngToYCbCrColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
		for (int i = 0; i <= 0xff; ++i)
		{
			rgbYccTable[i + RyOff] = fix(0.29900) * i;
			rgbYccTable[i + GyOff] = fix(0.58700) * i;
			// Adding Half here rounds the Y sum once, because the shift below truncates.
			rgbYccTable[i + ByOff] = fix(0.11400) * i + Half;
			// Blue's Cb block is never written separately; it is filled by the RCrOff line, which
			// shares its offset.
			rgbYccTable[i + RCbOff] = -fix(0.16874) * i;
			rgbYccTable[i + GCbOff] = -fix(0.33126) * i;
			// We use a rounding fudge - factor of 0.5 - epsilon for Cb and Cr.
			// This ensures that the maximum output
			//  will round to 255 (if the value is in fact somewhere slightly
			//           beyond 255).
			rgbYccTable[i + RCrOff] = fix(0.50000) * i + CbcrOffset + Half - 1;
			rgbYccTable[i + GCrOff] = -fix(0.41869) * i;
			rgbYccTable[i + BCrOff] = -fix(0.08131) * i;
		}
	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;

			for (int i = 0, byteIndex = sourceOffset; i < samplesCount; i++)
			{
				byte r = data[byteIndex++];
				byte g = data[byteIndex++];
				byte b = data[byteIndex++];
				byteIndex++; // alpha is ignored

				// Summing three lookups and shifting right by 16 gives the channel; for white, Y
				// comes to (65536 * 255 + 32768) >> 16 = 255.
				outputData[destOffset++] = (byte)((rgbYccTable[(r & 0xff) + RyOff] + rgbYccTable[(g & 0xff) + GyOff] + rgbYccTable[(b & 0xff) + ByOff]) >> Scalebits);
				outputData[destOffset++] = (byte)((rgbYccTable[(r & 0xff) + RCbOff] + rgbYccTable[(g & 0xff) + GCbOff] + rgbYccTable[(b & 0xff) + BCbOff]) >> Scalebits);
				outputData[destOffset++] = (byte)((rgbYccTable[(r & 0xff) + RCrOff] + rgbYccTable[(g & 0xff) + GCrOff] + rgbYccTable[(b & 0xff) + BCrOff]) >> Scalebits);
			}
		}
	}

	private static int fix(double x)
	{
		// Converts a coefficient to 16 bit fixed point with rounding; 0.5 gives 32768.
		return (int)((x) * (1L << Scalebits) + 0.5);
	}
}
