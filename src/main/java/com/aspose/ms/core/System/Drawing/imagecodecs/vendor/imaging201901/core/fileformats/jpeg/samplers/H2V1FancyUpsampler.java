package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

/**
 * Fancy processing for the common case of 2:1 horizontal and 1:1 vertical.
 *
 * The upsampling algorithm is linear interpolation between pixel centers, also known as a "triangle filter". This is a
 * good compromise between speed and visual quality. The centers of the output pixels are 1/4 and 3/4 of the way between
 * input pixel centers.
 */
class H2V1FancyUpsampler implements IUpSampler
{
	private final int channel;
	private final JpegComponentInfo componentInfo;
	private final int vmax;

	public H2V1FancyUpsampler(JpegComponentInfo componentInfo, int channel, int vmax)
	{
		this.componentInfo = componentInfo;
		this.channel = channel;
		this.vmax = vmax;
	}

	public final byte[] upsample(byte[] data, int bufferWidth, int bufferHeight)
	{
		// Data is treated as a full-size buffer whose rows hold the downsampled pixels in their
		// first half.
		Debug.assert_(bufferWidth * bufferHeight == data.length);

		int downsampledWidth = bufferWidth >> 1;
		int downsampledHeight = bufferHeight;
		byte[] result = new byte[bufferWidth * bufferHeight];

		int row;
		int outPoint = 0;
		for (row = 0; row < downsampledHeight; row++)
		{
			for (int v = 0; v < 2; v++)
			{
				// Second pass reads the next row (or this row again at the bottom)
				int inPoint;
				if (v == 0)
				{
					inPoint = row * bufferWidth;
				}
				else if (row == downsampledHeight - 1)
				{
					inPoint = row * bufferWidth;
				}
				else
				{
					inPoint = bufferWidth * (row + 1);
				}

				// Output is written at the input row's own offset, so the second pass overwrites
				// the first pass's row; each output row reflects only the v == 1 source row.
				outPoint = inPoint;

				// First column
				int inValue = data[inPoint++] & 0xFF;
				result[outPoint++] = (byte)(inValue);
				// Output sits 3/4 toward this pixel and 1/4 toward its right neighbour; the +2 and
				// +1 terms alternate the rounding between the two outputs.
				result[outPoint++] = (byte)(((3 * inValue) + (data[inPoint] & 0xFF) + 2) >> 2);

				// Stops two short of the downsampled width because the first and last columns are
				// handled outside the loop; widths below 2 read out of range.
				for (int col = 0; col < downsampledWidth - 2; col++)
				{
					inValue = (data[inPoint++] & 0xFF) * 3;
					result[outPoint++] = (byte)((inValue + (data[inPoint - 2] & 0xFF) + 1) >> 2);
					result[outPoint++] = (byte)((inValue + (data[inPoint] & 0xFF) + 2) >> 2);
				}

				// Last column
				inValue = (data[inPoint] & 0xFF);
				// Right edge: the final input pixel is copied and blended only with its left
				// neighbour.
				result[outPoint++] = (byte)(((3 * inValue) + (data[inPoint - 1] & 0xFF) + 1) >> 2);
				result[outPoint++] = (byte)(inValue);
			}
		}

		return result;
	}
}
