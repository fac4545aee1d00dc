/*
 * Returns a separate copy of the byte samples behind an AWT image, so the caller can change the
 * result without touching the image.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

class CopyBytes implements PixelsToRawBytesConverter
{
	@Override
	public byte[] convert(BufferedImage srcImage)
	{
		// The cast requires a byte-backed raster; an image with any other buffer type fails here
		// with a ClassCastException.
		final DataBufferByte dataBuffer = (DataBufferByte)srcImage.getRaster().getDataBuffer();
		final byte[] srcBytes = dataBuffer.getData();
		final byte[] resultBytes = new byte[srcBytes.length];
		System.arraycopy(srcBytes, 0, resultBytes, 0, srcBytes.length);
		return resultBytes;
	}
}
