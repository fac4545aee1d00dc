package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.BitConverter;

class PixelProcessor
{
	/** 
	 Unpacks the pixel. Input pixel is ARGB format.
	 
	 @param packedPixel The packed pixel.
	 @param alpha The alpha.
	 @param red The red.
	 @param green The green.
	 @param blue The blue.
	*/
	public static void unpackPixel(int packedPixel, byte[] alpha, byte[] red, byte[] green, byte[] blue)
	{
		// Byte order here assumes little-endian output: index 3 is alpha and 0 is blue, e.g.
		// 0x80FF0010 gives alpha 0x80, red 0xFF, green 0x00, blue 0x10.
		byte[] bytes = BitConverter.getBytesInt32(packedPixel);
		alpha[0] = bytes[3];
		red[0] = bytes[2];
		green[0] = bytes[1];
		blue[0] = bytes[0];
	}

	/** 
	 Packs the pixel. Result pixel is ARGB format.
	 
	 @param alpha The alpha.
	 @param red The red.
	 @param green The green.
	 @param blue The blue.
	 @return 
	*/
	public static int packPixel(byte alpha, byte red, byte green, byte blue)
	{
		// Bytes are laid out blue first so the same little-endian read puts alpha in the top byte,
		// the reverse of unpackPixel.
		byte[] bytes = new byte[] { blue, green, red, alpha };
		return BitConverter.toInt32(bytes, 0);
	}

}
