/*
 * Turns rows of 4-byte pixels into 3-byte YCbCr pixels through lookup tables inherited from the
 * base converter, and drops the first byte of each pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.YCbCrFromOtherColorConverter;

class MsRgba32ToYCbCrColorConverter extends YCbCrFromOtherColorConverter
{
	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		for (int j = 0; j < linesCount; j++)
		{
			// Source rows start LineSize bytes apart, and destination rows start
			// destinationBytesPerLine bytes apart, so each side can have its own padding.
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destinationBytesPerLine + outputOffset;

			int byteIndex = sourceOffset;
			for (int i = 0; i < samplesCount; i++)
			{
				// Bytes are read in the order a, b, g, r, which matches memory laid out as alpha,
				// blue, green, red.
				byte a = data[byteIndex++];
				byte b = data[byteIndex++];
				byte g = data[byteIndex++];
				byte r = data[byteIndex++];

				// Addition binds tighter than the shift, so the three table terms are summed
				// before the sum is shifted right by 16. Cb uses table blocks 768, 1024 and 1280,
				// and Cr uses 1280, 1536 and 1792, so the 1280 block serves both Cb's blue term
				// and Cr's red term.
				outputData[destOffset++] = (byte)(rgbYccTable[(r & 0xFF) + 0] + rgbYccTable[(g & 0xFF) + 256] + rgbYccTable[(b & 0xFF) + 512] >> 16);
				outputData[destOffset++] = (byte)(rgbYccTable[(r & 0xFF) + 768] + rgbYccTable[(g & 0xFF) + 1024] + rgbYccTable[(b & 0xFF) + 1280] >> 16);
				outputData[destOffset++] = (byte)(rgbYccTable[(r & 0xFF) + 1280] + rgbYccTable[(g & 0xFF) + 1536] + rgbYccTable[(b & 0xFF) + 1792] >> 16);
			}
		}
	}
}
