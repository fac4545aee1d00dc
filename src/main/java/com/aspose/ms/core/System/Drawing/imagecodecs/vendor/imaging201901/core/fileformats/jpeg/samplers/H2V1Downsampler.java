/*
 * Halves each row's width by averaging adjacent pixel pairs and keeps the row count. The rounding
 * bias alternates between 0 and 1 along the row, so halves are not always rounded down.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.IDownsampler;
class H2V1Downsampler implements IDownsampler
{
	public final short[][] downsample(short[][] block)
	{
		short[][] result = new short[block.length][];
		for (int i = 0; i < block.length; i++)
		{
			// An odd width drops the last pixel; e.g. a width of 5 gives 2.
			result[i] = new short[block[i].length / 2];
			int bias = 0;
			// Example: pixels 3, 4 give (7 + 0) >> 1 = 3, and a next pair 3, 4 gives (7 + 1) >> 1
			// = 4, so ties round down and up in turn.
			for (int j = 0, icol = 0; j < result[i].length; j++, icol += 2)
			{
				// Average 1x2 groups of pixels arranged in a row which becomes 1 pixel
				result[i][j] = (short)((block[i][icol] + block[i][icol + 1] + bias) >> 1);
				bias ^= 1; // 1 -> 0, 0 -> 1.
			}
		}

		return result;
	}
}
