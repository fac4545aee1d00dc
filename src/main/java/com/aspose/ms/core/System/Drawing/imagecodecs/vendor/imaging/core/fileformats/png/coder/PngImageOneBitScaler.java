/*
 * Expands rows of packed 1-bit pixels into one byte each, keeping 0 or 1 for indexed images and
 * writing 0 or 255 for grayscale.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;

class PngImageOneBitScaler extends PngImageDataScaler
{
	public PngImageOneBitScaler(int width, int height, boolean isIndex)
	{
		super(width, height, isIndex);
	}

	public byte[] scaleBytes(byte[] data)
	{
		int processIdx = 0;

		MemoryStream ret = new MemoryStream();
		try
		{
			// naive scaler
			int lineWidth = this.width;
			for (int h = 0; h < this.height; h++)
			{
				// Reset per row, so rows begin on a byte boundary: a width of 10 reads 2 bytes per
				// row and skips the last 6 bits.
				int bitIdx = 0;
				int curByte = 0;
				for (int w = 0; w < lineWidth; w++)
				{
					if (bitIdx == 0)
					{
						curByte = data[processIdx++] & 0xFF;
						// Bits are taken most significant first, with shifts from 7 down to 0.
						bitIdx = 8;
					}
					int bit = curByte >> bitIdx - 1 & 1;
					bitIdx -= 1;

					if (this.IsIndex)
						ret.writeByte((byte)bit);
					else
						ret.writeByte((byte)(bit * 255)); // for grayscale, scale bit to 8 bit too.
				}
			}

			return ret.toArray();
		}
		finally
		{
			if (ret != null)
				((IDisposable) ret).dispose();
		}
	}
}
