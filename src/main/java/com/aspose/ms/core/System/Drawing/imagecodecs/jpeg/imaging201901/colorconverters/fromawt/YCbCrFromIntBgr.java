/*
 * Converts an int BGR AWT image to YCbCr bytes. It sets up the converter once for the full image,
 * then unpacks each int into its color bytes and converts them one pixel at a time into a packed
 * three-byte-per-pixel result.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class YCbCrFromIntBgr implements PixelsToRawBytesConverter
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
		// The converter is set up for the full image before the per-pixel loop, which calls it
		// with single color values and output offsets.
		converter.initialize(width, height, width * srcDataFormat.getChannelsCount(), null, srcDataFormat, rect, null, dstDataFormat, width * dstDataFormat.getChannelsCount(), 0, null, null, 0, null);

		for (int srcIdx = 0; srcIdx < srcInts.length; srcIdx++)
		{
			final int bgr = srcInts[srcIdx];
			// In this layout blue occupies bits 16 to 23 and red occupies bits 0 to 7. For
			// example, 0x00112233 gives b = 0x11, g = 0x22 and r = 0x33.
			final byte b= (byte) ((bgr >> 16) & 0xFF);
			final byte g = (byte) ((bgr >> 8) & 0xFF);
			final byte r = (byte) ((bgr >> 0) & 0xFF);
			// The output offset is three times the pixel index, so each YCbCr triple lands in its
			// own slot.
			converter.convert(r, g, b, resultBytes, srcIdx * 3);
		}

		return resultBytes;
	}
}
