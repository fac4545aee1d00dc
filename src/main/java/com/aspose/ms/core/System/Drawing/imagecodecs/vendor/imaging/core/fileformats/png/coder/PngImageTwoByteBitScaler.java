/*
 * Reduces big-endian 16-bit samples to 8 bits with rounding, reading two bytes for each output
 * byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.msMath;

class PngImageTwoByteBitScaler extends PngImageDataScaler
{
    public PngImageTwoByteBitScaler(int width, int height)
    {
        super(width, height, false);
    }

    public byte[] scaleBytes(byte[] data)
    {
	    MemoryStream ret = new MemoryStream();
	    try
	    {
		    for (int i = 0; i < data.length; i+=2)
		    {
			    // Scales 0..65535 to 0..255; for example, 0x8000 gives floor(32768 * 255 / 65535 +
			    // 0.5) = 128.
			    ret.writeByte((byte)msMath
					    .floor((((data[i] & 0xff) << 8) + (data[i + 1] & 0xff)) * 0xFF /
							    (double)0xFFFF + 0.5));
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
