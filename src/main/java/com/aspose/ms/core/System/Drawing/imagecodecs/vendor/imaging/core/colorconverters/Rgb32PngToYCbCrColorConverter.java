package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/** 
 A conversion from Rgb32 (png) to YCbCr pixels.
*/
public class Rgb32PngToYCbCrColorConverter extends ColorConverter
{
	/**
	 * Table entries are fixed point with 16 fraction bits, so each sum is shifted right by 16 to
	 * get a byte.
	 */
	private static final int Scalebits = 16;
	private static final int BCbOff = 1280;
	private static final int BCrOff = 1792;
	private static final int ByOff = 512;
	/**
	 * This is 128 shifted left by 16; it centres Cb and Cr on 128 in the byte output.
	 */
	private static final int CbcrOffset = 8388608;
	private static final int GCbOff = 1024;
	private static final int GCrOff = 1536;
	private static final int GyOff = 256;
	/**
	 * This is 0.5 in fixed point and rounds to nearest instead of truncating.
	 */
	private static final int Half = 32768;
	private static final int RCbOff = 768;
	/**
	 * This offset equals BCbOff on purpose: the red Cr weight and the blue Cb weight are both 0.5,
	 * so they share one table part.
	 */
	private static final int RCrOff = 1280;
	private static final int RyOff = 0;
	/** 
	 Look up table size.
	*/
	private static final int TableSize = 2048;
	/** 
	 Look up table for converting RGB to YCC
	*/
	private final int[] rgbYccTable = new int[TableSize];
	// A sample size of rgba32 format in bytes
	private int SampleSize = 4;

	/** 
	 Initializes a new instance of the <see cref="Rgb32PngToYCbCrColorConverter"/> class.
	*/
	public Rgb32PngToYCbCrColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle sourceRectangle, PixelDataFormat destinationPixelDataFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, sourceRectangle.Clone(), destinationPixelDataFormat, destinationLineSize);
		// generate YCC table
		for (int i = 0; i <= 255; i++)
		{
			this.rgbYccTable[i + RyOff] = fix(0.29900D) * i;
			this.rgbYccTable[i + GyOff] = fix(0.58700D) * i;
			// The rounding half is added once, in the blue part, because the parts are summed once
			// per pixel.
			this.rgbYccTable[i + ByOff] = fix(0.11400D) * i + Half;

			this.rgbYccTable[i + RCbOff] = -fix(0.168740D) * i;
			this.rgbYccTable[i + GCbOff] = -fix(0.331260D) * i;
			// BCbOff and RCrOff share the same table part
			this.rgbYccTable[i + BCbOff] = fix(0.5D) * i + CbcrOffset + Half - 1;

			this.rgbYccTable[i + GCrOff] = -fix(0.418690D) * i;
			this.rgbYccTable[i + BCrOff] = -fix(0.081310D) * i;
		}
	}

	/** 
	 Performs the conversion to YCbCr pixels.
	 @param data The original byte array to process.
	 @param offset The offset.
	 @param bitStart The bit start.
	 @param samplesCount The samples count to process.
	 @param linesCount The lines count to process.
	 @param outputData The processed data result.
	 @param outputOffset The output offset.
	 @param destinationBytesPerLine The destination bytes per line.
	*/
	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; ++j)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;
			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; ++i)
			{
				// This format stores R first, unlike the Rgb32 converters here, which read B
				// first.
				byte r = data[byteIndex++];
				byte g = data[byteIndex++];
				byte b = data[byteIndex++];
				byteIndex++; // skip alpha
				// Each sum is a non-negative value below 2^24 before the shift, so the byte cast
				// keeps the full result.
				outputData[destOffset++] = (byte)(rgbYccTable[(r & 0xFF) + RyOff] + rgbYccTable[(g & 0xFF) + GyOff] + rgbYccTable[(b & 0xFF) + ByOff] >> Scalebits);
				outputData[destOffset++] = (byte)(rgbYccTable[(r & 0xFF) + RCbOff] + rgbYccTable[(g & 0xFF) + GCbOff] + rgbYccTable[(b & 0xFF) + BCbOff] >> Scalebits);
				outputData[destOffset++] = (byte)(rgbYccTable[(r & 0xFF) + RCrOff] + rgbYccTable[(g & 0xFF) + GCrOff] + rgbYccTable[(b & 0xFF) + BCrOff] >> Scalebits);
			}
		}
	}


	/**
	 * Converts a coefficient to 16.16 fixed point with rounding, e.g. 0.5 becomes 32768.
	 */
	private static int fix(double x)
	{
		return (int)(x * 65536.0D + 0.5D);

	}

}
