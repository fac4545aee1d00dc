package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

/**
 * The upsampling algorithm used is linear interpolation between pixel centers, also known as a "triangle filter". This
 * is a good compromise between speed and visual quality. The centers of the output pixels are 1/4 and 3/4 of the way
 * between input pixel centers. Every output row is blended with the input row above or below it, except at the top or
 * bottom of the image. Otherwise the horizontal expanding is the same as in H2V1FancyUpsampler.
 */
class H2V2FancyUpsampler implements IUpSampler
{
	private final JpegComponentInfo componentInfo;
	private final int channel;
	private final int vmax;

	public H2V2FancyUpsampler(JpegComponentInfo componentInfo, int channel, int vmax)
	{
		this.componentInfo = componentInfo;
		this.channel = channel;
		this.vmax = vmax;
	}

	public final byte[] upsample(byte[] data, int bufferWidth, int bufferHeight)
	{
		Debug.assert_(bufferWidth * bufferHeight == data.length);

		int downsampledWidth = bufferWidth >> 1;
		// Only the first half of the rows contain input; each input row yields two output rows.
		int downsampledHeight = bufferHeight >> 1;
		byte[] result = new byte[bufferWidth * bufferHeight];

		int inRow, outRow = 0;
		for (inRow = 0; inRow < downsampledHeight; inRow++)
		{
			for (int v = 0; v < 2; v++)
			{
				// each input row produces two output rows
				int inPoint0 = bufferWidth * inRow;
				int inPoint1;
				if (v == 0)
				{
					// row above, or the first row itself at the top
					inPoint1 = (inRow == 0) ? 0 : bufferWidth * (inRow - 1);
				}
				else
				{
					// row below, or the last row itself at the bottom
					if (inRow == downsampledHeight - 1)
					{
						inPoint1 = inRow * bufferWidth;
					}
					else
					{
						inPoint1 = bufferWidth * (inRow + 1);
					}
				}

				// Special case for first column
				int outPoint = bufferWidth * (outRow++);
				// Column sums weight the nearer row 3 and the other row 1, so each sum is 4 times
				// a pixel value.
				int thisColsum = 3 * (data[inPoint0++] & 0xFF) + (data[inPoint1++] & 0xFF);
				int nextColsum = 3 * (data[inPoint0++] & 0xFF) + (data[inPoint1++] & 0xFF);

				// Scaling by 4 and shifting by 4 divides by 16, undoing both the vertical and
				// horizontal weights; e.g. a flat 100 gives (1600 + 8) >> 4 = 100.
				result[outPoint++] = (byte)((4 * thisColsum + 8) >> 4);
				result[outPoint++] = (byte)((3 * thisColsum + nextColsum + 7) >> 4);
				int lastColsum = thisColsum;
				thisColsum = nextColsum;

				for (int col = 0; col < downsampledWidth - 2; col++)
				{
					nextColsum = 3 * (data[inPoint0++] & 0xFF) + (data[inPoint1++] & 0xFF);
					// The +8 and +7 rounding alternates between the two output columns, just like
					// the 1 and 2 in the one-dimensional filter.
					result[outPoint++] = (byte)((3 * thisColsum + lastColsum + 8) >> 4);
					result[outPoint++] = (byte)((3 * thisColsum + nextColsum + 7) >> 4);
					lastColsum = thisColsum;
					thisColsum = nextColsum;
				}

				// Special case for last column
				result[outPoint++] = (byte)((3 * thisColsum + lastColsum + 8) >> 4);
				result[outPoint] = (byte)((4 * thisColsum + 7) >> 4);
			}
		}

		return result;
	}
}
