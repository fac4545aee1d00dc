/*
 * Copies a byte BGR image into a new array with each three-byte pixel reordered to R, G, B.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

class RgbFrom3ByteBgr implements PixelsToRawBytesConverter
{
	@Override
	public byte[] convert(BufferedImage srcImage)
	{
		final DataBufferByte dataBuffer = (DataBufferByte) srcImage.getRaster().getDataBuffer();
		final byte[] srcBytes = dataBuffer.getData();

		final byte[] resultBytes = new byte[srcBytes.length];

		// The whole buffer is walked in steps of three with no row padding, so its length must be
		// a multiple of three. For example, bytes (10, 20, 30) come out as (30, 20, 10).
		for (int i = 0; i < srcBytes.length; i+=3)
		{
			final byte b = srcBytes[i];
			final byte g = srcBytes[i + 1];
			final byte r = srcBytes[i + 2];

			resultBytes[i] = r;
			resultBytes[i+1] = g;
			resultBytes[i+2] = b;
		}

		return resultBytes;

	}
}
