package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * CMYK to YCbCr convertor.
 */
public class CMYKToYCbCrConverter extends ColorConverter
{
	/**
	 * Table entries are fixed-point with 16 fractional bits, so each channel sum is shifted right
	 * by this amount to get a byte.
	 */
	private static final int Scalebits = 16;
	private static final int BCbOff = 5 * 256;
	private static final int BCrOff = 7 * 256;
	private static final int ByOff = 2 * 256;
	/**
	 * Adds 128 to Cb and Cr in fixed point, so a grey pixel lands at the middle of the byte range.
	 */
	private static final int CbcrOffset = 128 << Scalebits;
	private static final int GCbOff = 4 * 256;
	private static final int GCrOff = 6 * 256;
	private static final int GyOff = 1 * 256;
	/**
	 * Half a unit in fixed point. It is added once per channel sum, so the final shift rounds to
	 * nearest instead of truncating.
	 */
	private static final int Half = 1 << (Scalebits - 1);
	private static final int RCbOff = 3 * 256;
	// shares the table slice with BCbOff
	private static final int RCrOff = 5 * 256;
	private static final int RyOff = 0 * 256;
	/**
	 * Eight slices of 256 entries, one per coefficient, addressed by the *Off constants above plus
	 * a 0..255 channel value.
	 */
	private static final int TableSize = 8 * 256;

	/**
	 * Precomputed per-channel products, so each pixel costs only lookups and additions.
	 */
	private final int[] rgbYccTable;

	/**
	 * CMYK to YCbCr convertor.
	 *
	 * @param width Width of the data to convert.
	 * @param height Height of the data to convert.
	 * @param lineSize Length of the single line (width * BPP).
	 * @param sourceFormat Current data format.
	 * @param desiredRectangle Desired rectangle.
	 * @param destinationFormat Desired data format.
	 * @param destinationLineSize Length of the single line in the output data (width * BPP).
	 */
	public CMYKToYCbCrConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);

		rgbYccTable = new int[TableSize];
		// Fills every slice for all 256 possible channel values. The lookups in convert index with
		// (value & 0xFF), so they never leave a slice.
		for (int i = 0; i <= 255; i++)
		{
			rgbYccTable[i + RyOff] = fix(0.299) * i;
			rgbYccTable[i + GyOff] = fix(0.587) * i;
			// The rounding half is carried by the blue entry, so the Y sum gets it exactly once.
			// With white input the luma sum is (19595 + 38470 + 7471) * 255 + 32768, which shifts
			// down to 255.
			rgbYccTable[i + ByOff] = fix(0.114) * i + Half;
			rgbYccTable[i + RCbOff] = -fix(0.16874) * i;
			rgbYccTable[i + GCbOff] = -fix(0.33126) * i;
			// The blue entry also carries the +128 offset and the rounding term for Cb. The -1
			// keeps blue at 255 from rounding the sum past 255.
			rgbYccTable[i + BCbOff] = fix(0.5) * i + CbcrOffset + Half - 1;
			rgbYccTable[i + GCrOff] = -fix(0.41869) * i;
			rgbYccTable[i + BCrOff] = -fix(0.08131) * i;
		}
	}

	/** 
	 * Converts CMYK to YCbCr.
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
		// Each source line starts LineSize bytes after the previous one. Each output line starts
		// destinationBytesPerLine bytes after the previous one. Padding at a line's end is never
		// read or written.
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + (LineSize * j);
			int destOffset = j * destinationBytesPerLine + outputOffset;

			for (int i = 0; i < samplesCount; i++)
			{
				// Pixels are stepped by the source format's channel count, but only the first four
				// bytes are read as C, M, Y and K. Any extra channels are skipped.
				int byteIndex = (i * SourceFormat.getChannelsCount()) + sourceOffset;
				// The value is inverted here and inverted back in the RGB step, so r = 255 * C/255
				// * K/255 on the stored bytes. For example, C = 128 and K = 255 give r = 128.
				double c = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double m = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double y = 1 - ((data[byteIndex++] & 0xFF) / 255.0);
				double k = 1 - ((data[byteIndex++] & 0xFF) / 255.0);

				// The result is clamped to 0..255 before the narrowing cast. Values above 127
				// become negative Java bytes, so every lookup masks with 0xFF.
				byte r = (byte)msMath.max(0, msMath.min(255, 255 * (1 - c) * (1 - k)));
				byte g = (byte)msMath.max(0, msMath.min(255, 255 * (1 - m) * (1 - k)));
				byte b = (byte)msMath.max(0, msMath.min(255, 255 * (1 - y) * (1 - k)));

				// Output is three bytes per pixel, in the order Y, Cb, Cr.
				outputData[destOffset++] = (byte)((rgbYccTable[RyOff + (r & 0xFF)] + rgbYccTable[GyOff + (g & 0xFF)] + rgbYccTable[ByOff + (b & 0xFF)]) >> Scalebits);
				outputData[destOffset++] = (byte)((rgbYccTable[RCbOff + (r & 0xFF)] + rgbYccTable[GCbOff + (g & 0xFF)] + rgbYccTable[BCbOff + (b & 0xFF)]) >> Scalebits);
				outputData[destOffset++] = (byte)((rgbYccTable[RCrOff + (r & 0xFF)] + rgbYccTable[GCrOff + (g & 0xFF)] + rgbYccTable[BCrOff + (b & 0xFF)]) >> Scalebits);
			}
		}
	}

	private static int fix(double x)
	{
		// Rounds to the nearest fixed-point integer with 16 fractional bits. For example, 0.299 *
		// 65536 = 19595.26, which becomes 19595.
		return (int)((x) * (1L << Scalebits) + 0.5D);
	}
}
