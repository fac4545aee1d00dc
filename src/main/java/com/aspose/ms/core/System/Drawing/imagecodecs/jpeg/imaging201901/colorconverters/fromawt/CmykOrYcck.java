/*
 * Builds a new array in which each byte sample of a byte-backed AWT image is inverted to 255 minus
 * its value; the image's own buffer is not changed.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

class CmykOrYcck implements PixelsToRawBytesConverter
{
	@Override
	public byte[] convert(BufferedImage srcImage)
	{
		final DataBufferByte dataBuffer = (DataBufferByte) srcImage.getRaster().getDataBuffer();
		final byte[] srcBytes = dataBuffer.getData();

		final byte[] resultCmyk = new byte[srcBytes.length];

		for (int i = 0; i < srcBytes.length; i++)
		{
			// The mask reads the signed byte as 0..255 first, so a stored 200 becomes 55 and 0
			// becomes 255.
			final int src = 255 - (srcBytes[i] & 0xFF);
			resultCmyk[i] = (byte)(src&0xFF);
		}

		return resultCmyk;
	}
}
