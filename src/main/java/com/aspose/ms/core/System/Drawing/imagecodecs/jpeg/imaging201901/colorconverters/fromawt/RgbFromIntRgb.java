/*
 * Unpacks each int pixel of an AWT image into three bytes in red, green, blue order and discards
 * the top byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class RgbFromIntRgb implements PixelsToRawBytesConverter
{
	@Override
	public byte[] convert(BufferedImage srcImage)
	{
		final DataBufferInt dataBuffer = (DataBufferInt) srcImage.getRaster().getDataBuffer();
		final int[] srcInts = dataBuffer.getData();

		// Each source int produces three output bytes.
		final byte[] resultBytes = new byte[srcInts.length * 3];
		for (int srcIdx = 0; srcIdx < srcInts.length; srcIdx++)
		{
			final int rgb = srcInts[srcIdx];
			// For example, the pixel 0x00336699 gives r = 0x33, g = 0x66 and b = 0x99. The mask
			// keeps only the target byte before the cast.
			final byte r = (byte) ((rgb >> 16) & 0xFF);
			final byte g = (byte) ((rgb >> 8) & 0xFF);
			final byte b = (byte) ((rgb >> 0) & 0xFF);

			// The output index is three times the pixel index, so pixels are packed with no row
			// padding.
			final int dstIdx = srcIdx * 3;
			resultBytes[dstIdx] = r;
			resultBytes[dstIdx + 1] = g;
			resultBytes[dstIdx + 2] = b;
		}

		return resultBytes;
	}
}
