/*
 * Converts an int RGB or ARGB AWT image to YCbCr bytes. It sets up the converter for the full
 * image, then unpacks each int into its red, green and blue bytes and converts them one pixel at a
 * time into a packed result.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class YCbCrFromIntRgb implements PixelsToRawBytesConverter
{
	@Override
	public byte[] convert(BufferedImage srcImage)
	{
		// store image dimensions
		final int width = srcImage.getWidth();
		final int height = srcImage.getHeight();

		final DataBufferInt dataBuffer = (DataBufferInt) srcImage.getRaster().getDataBuffer();
		final int[] srcInts = dataBuffer.getData();
		// Each source int yields three output bytes, so the result has no row padding.
		final byte[] resultBytes = new byte[srcInts.length * 3];

		//preparing for conversion..
		Rectangle rect = new Rectangle(0, 0, width, height);
		PixelDataFormat srcDataFormat = PixelDataFormat.getRgb24Bpp();
		PixelDataFormat dstDataFormat = PixelDataFormat.getYCbCr();

		MsRgb24ToYCbCrColorConverter converter = new MsRgb24ToYCbCrColorConverter();
		// The converter is set up for the full image before the loop; the per-pixel calls pass
		// only the color values and an output offset.
		converter.initialize(width, height, width * srcDataFormat.getChannelsCount(), null, srcDataFormat, rect, null, dstDataFormat, width * dstDataFormat.getChannelsCount(), 0, null, null, 0, null);

		for (int srcIdx = 0; srcIdx < srcInts.length; srcIdx++)
		{
			final int rgb = srcInts[srcIdx];
			// Only bits 0 to 23 are read, so any alpha in bits 24 to 31 is ignored. For example,
			// 0x80112233 gives r = 0x11, g = 0x22 and b = 0x33.
			final byte r = (byte) ((rgb >> 16) & 0xFF);
			final byte g = (byte) ((rgb >> 8) & 0xFF);
			final byte b = (byte) ((rgb >> 0) & 0xFF);
			// The YCbCr triple for pixel n is written at offset 3n; for example, the second pixel
			// goes to bytes 3 to 5.
			converter.convert(r, g, b, resultBytes, srcIdx * 3);
		}

		return resultBytes;
	}
}
