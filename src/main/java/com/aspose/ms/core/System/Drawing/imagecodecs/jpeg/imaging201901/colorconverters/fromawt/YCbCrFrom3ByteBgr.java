/*
 * Converts a byte BGR AWT image to YCbCr bytes. It hands the whole buffer to the library's 24-bit
 * RGB to YCbCr converter as a single rectangle covering the full image.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.Rgb24ToYCbCrColorConverter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

class YCbCrFrom3ByteBgr implements PixelsToRawBytesConverter
{
	@Override
	public byte[] convert(BufferedImage srcImage)
	{
		// store image dimensions
		final int width = srcImage.getWidth();
		final int height = srcImage.getHeight();

		final DataBufferByte dataBuffer = (DataBufferByte) srcImage.getRaster().getDataBuffer();
		final byte[] srcBytes = dataBuffer.getData();
		// Three bytes come in and three go out per pixel, so the result is the same length as the
		// source.
		final byte[] resultBytes = new byte[srcBytes.length];

		//preparing for conversion..
		Rectangle rect = new Rectangle(0, 0, width, height);
		PixelDataFormat srcDataFormat = PixelDataFormat.getRgb24Bpp();
		PixelDataFormat dstDataFormat = PixelDataFormat.getYCbCr();

		Rgb24ToYCbCrColorConverter converter = new Rgb24ToYCbCrColorConverter();
		// The source and destination strides are both the width times the channel count, which
		// assumes the rows are packed with no padding. The converter is initialized with the
		// full-image rectangle before convert is called with that same rectangle.
		converter.initialize(width, height, width * srcDataFormat.getChannelsCount(), null, srcDataFormat, rect, null, dstDataFormat, width * dstDataFormat.getChannelsCount(), 0, null, null, 0, null);
		converter.convert(rect, srcBytes, 0, resultBytes, 0);
		return resultBytes;
	}
}
