/*
 * Doubles the horizontal resolution by writing each of the first bufferWidth / 2 bytes of every
 * row twice into a new array of the same size. The input is read with the full bufferWidth as row
 * stride, so each row's downsampled values must sit in its left half.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

/**
 * Simple h2v1 upsampling method that just replicates pixels.
 */
class H2V1Upsampler implements IUpSampler
{
	private final int channel;
	private final JpegComponentInfo componentInfo;

	public H2V1Upsampler(JpegComponentInfo componentInfo, int channel)
	{
		this.componentInfo = componentInfo;
		this.channel = channel;
	}

	public final byte[] upsample(byte[] data, int bufferWidth, int bufferHeight)
	{
		// The result is the same size as the input; only the left half of each input row is read.
		byte[] result = new byte[bufferWidth * bufferHeight];
		int outIdx;
		for (int row = 0; row < bufferHeight; row++)
		{
			// outIdx restarts for each row and moves by two while col moves by one; e.g. the
			// values a b in a width-4 row become a a b b.
			outIdx = 0;
			int rowOffset = bufferWidth * row;
			for (int col = 0; col < (bufferWidth >> 1); col++)
			{
				byte inv = data[rowOffset + col];
				result[rowOffset + outIdx] = inv;
				result[rowOffset + outIdx + 1] = inv;
				outIdx += 2;
			}
		}

		return result;
	}
}
