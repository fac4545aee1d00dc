/*
 * Expands rows of packed 4-bit samples into one byte each. Indexed images keep the raw nibbles,
 * and grayscale images stretch them to 0–255, so 7 becomes 119 and 15 becomes 255.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.msMath;

class PngImageFourBitScaler extends PngImageDataScaler
{
	public PngImageFourBitScaler(int width, int height, boolean isIndex)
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
				// Reset per row, so each row starts on a new byte; an odd width leaves the last
				// low nibble unused.
				int bitIdx = 0;
				int curByte = 0;
				for (int w = 0; w < lineWidth; w++)
				{
					if (bitIdx <= 0)
					{
						curByte = data[processIdx++] & 0xFF;
						// A value of 5 gives shifts of 4 then 0, so the high nibble comes first;
						// after two samples bitIdx is -3 and the next byte is read.
						bitIdx = 5;
					}
					int bit = curByte >> bitIdx - 1 & 0xF;
					bitIdx -= 4;

					if (this.IsIndex)
						ret.writeByte((byte)bit);
					else
					{
						// for grayscale, scale bit to 8 bit too.
						ret.writeByte((byte)(int)msMath.floor(bit * 255 / 15.0 + 0.5));
					}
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
