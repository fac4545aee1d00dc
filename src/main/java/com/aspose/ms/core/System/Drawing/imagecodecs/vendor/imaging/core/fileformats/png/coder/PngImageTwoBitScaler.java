/*
 * Unpacks 2-bit PNG samples into one byte each, starting every row on a fresh byte. Palette
 * indices stay 0 to 3, while other samples are stretched to 0, 85, 170 and 255.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.msMath;

class PngImageTwoBitScaler extends PngImageDataScaler
{
    public PngImageTwoBitScaler(int width, int height, boolean index)
    {
        super(width, height, index);
    }

    public byte[] scaleBytes(byte[] data)
    {
        int processIdx = 0;
	    MemoryStream ret = new MemoryStream();
	    try
	    {
		    for (int y = 0; y < height; y++)
		    {
			    int bitIdx = 0;
			    int curByte = 0;
			    for (int colIdx = 0; colIdx < width; colIdx++)
			    {
				    if (bitIdx <= 0)
				    {
					    curByte = data[processIdx++] & 0xff;
					    bitIdx = 7;
				    }

				    // bitIdx steps through 7, 5, 3 and 1, shifting by 6, 4, 2 and 0, so the
				    // leftmost pair comes first; at -1 the next byte is read.
				    int bit = ((curByte >> (bitIdx - 1)) & 0x03);
				    bitIdx -= 2;
				    if (IsIndex)
				    {
					    ret.writeByte((byte)bit);
				    }
				    else
				    {
					    ret.writeByte((byte)msMath.floor(bit * 0xFF / (double)0x3 + 0.5));
				    }
			    }
		    }

		    return ret.toArray();
	    }
	    finally
	    {
		    if (ret != null)
		    {
			    ret.dispose();
		    }
	    }
    }
}
