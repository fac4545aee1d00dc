package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

class H2V1InplaceDownsampler implements IInplaceDownsampler
{
	/**
	 * Downsamples every row in place; the first half of each row receives the result.
	 */
	public final void downsample(short[] data, int bufferWidth)
	{
		// Any remainder beyond whole rows is left untouched.
		int bufferHeight = data.length / bufferWidth;
		int newWidth = bufferWidth >> 1;

		//use in-place downsample
		int rowOffset = 0;
		for (int row = 0; row < bufferHeight; row++)
		{
			int bias = 0;
			for (int col = 0, icol = 0; col < newWidth; col++, icol += 2)
			{
				// Writing column col never clobbers unread input, since reads at icol = 2 * col
				// are always at or ahead of col.
				data[rowOffset + col] = (short)((data[rowOffset + icol] + data[rowOffset + icol + 1] + bias) >> 1);
				bias ^= 1;
			}

			rowOffset += bufferWidth;
		}
	}

}
