package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/** 
 A conversion from Rgb24 to YCbCr pixels.
*/
public class Rgb24ToYCbCrColorConverter extends ColorConverter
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
	 * This is 128 shifted left by 16; it moves Cb and Cr into the unsigned range 0 to 255.
	 */
	private static final int CbcrOffset = 8388608;
	private static final int GCbOff = 1024;
	private static final int GCrOff = 1536;
	private static final int GyOff = 256;
	/**
	 * This is 0.5 in fixed point; adding it rounds the result to nearest instead of truncating.
	 */
	private static final int Half = 32768;
	private static final int RCbOff = 768;
	/**
	 * This offset equals BCbOff on purpose: Cr uses the same 0.5 coefficient for red as Cb uses
	 * for blue, so both read one table part.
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

	/** 
	 Initializes a new instance of the <see cref="Rgb24ToYCbCrColorConverter"/> class.
	*/
	public Rgb24ToYCbCrColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle sourceRectangle, PixelDataFormat destinationPixelDataFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, sourceRectangle.Clone(), destinationPixelDataFormat, destinationLineSize);
		// generate YCC table
		for (int i = 0; i <= 255; i++)
		{
			this.rgbYccTable[i + RyOff] = fix(0.29900D) * i;
			this.rgbYccTable[i + GyOff] = fix(0.58700D) * i;
			// Adding the rounding half to only one part is enough, because the three parts are
			// summed once per pixel.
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
		// Each line is written to outputOffset plus destinationBytesPerLine per line.
		int rawDataIndex = 0;
		int pixelColorIndex = 0;
		for (int i = 0; i < linesCount; ++i)
		{
			// Reading starts at offset within data.
			rawDataIndex = offset + LineSize * i;
			pixelColorIndex = outputOffset + destinationBytesPerLine * i;
			for (int j = 0; j < samplesCount; j++)
			{
				byte r, g, b;
				b = data[rawDataIndex++];
				g = data[rawDataIndex++];
				r = data[rawDataIndex++];
				// White gives 19595*255 + 38470*255 + 7471*255 + 32768 = 16,744,448, and shifting
				// right by 16 gives 255.
				outputData[pixelColorIndex++] = (byte)(rgbYccTable[(r & 0xFF) + RyOff] + rgbYccTable[(g & 0xFF) + GyOff] + rgbYccTable[(b & 0xFF) + ByOff] >> Scalebits);
				outputData[pixelColorIndex++] = (byte)(rgbYccTable[(r & 0xFF) + RCbOff] + rgbYccTable[(g & 0xFF) + GCbOff] + rgbYccTable[(b & 0xFF) + BCbOff] >> Scalebits);
				outputData[pixelColorIndex++] = (byte)(rgbYccTable[(r & 0xFF) + RCrOff] + rgbYccTable[(g & 0xFF) + GCrOff] + rgbYccTable[(b & 0xFF) + BCrOff] >> Scalebits);
			}
		}
	}


	/**
	 * Converts a coefficient to 16.16 fixed point with rounding, e.g. 0.299 becomes 19595.
	 */
	private static int fix(double x)
	{
		return (int)(x * 65536.0D + 0.5D);

	}

}
