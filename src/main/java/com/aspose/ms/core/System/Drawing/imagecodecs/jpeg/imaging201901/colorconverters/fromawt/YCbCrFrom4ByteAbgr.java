/*
 * Converts a 4-byte ABGR AWT image to packed YCbCr bytes. It uses the local converter, which reads
 * each pixel as alpha, blue, green, red and drops the alpha.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class YCbCrFrom4ByteAbgr implements PixelsToRawBytesConverter
{
	@Override
	public byte[] convert(BufferedImage srcImage)
	{
		// store image dimensions
		final int width = srcImage.getWidth();
		final int height = srcImage.getHeight();

		final DataBufferByte dataBuffer = (DataBufferByte) srcImage.getRaster().getDataBuffer();
		final byte[] srcBytes = dataBuffer.getData();
		// The output is sized from the image dimensions rather than the source length, because
		// four bytes in give three bytes out. For example, a 2x2 image has 16 source bytes and 12
		// result bytes.
		final byte[] resultBytes = new byte[width * height * 3];

		//preparing for conversion..
		Rectangle rect = new Rectangle(0, 0, width, height);
		PixelDataFormat srcDataFormat = PixelDataFormat.getRgba32Bpp();
		PixelDataFormat dstDataFormat = PixelDataFormat.getYCbCr();

		MsRgba32ToYCbCrColorConverter converter = new MsRgba32ToYCbCrColorConverter();
		// The source stride is the width times the Rgba32 format's channel count, and the
		// destination stride is the width times the YCbCr channel count; both assume rows with no
		// padding.
		converter.initialize(width, height, width * srcDataFormat.getChannelsCount(), null, srcDataFormat, rect, null, dstDataFormat, width * dstDataFormat.getChannelsCount(), 0, null, null, 0, null);
		converter.convert(rect, srcBytes, 0, resultBytes, 0);
		return resultBytes;
	}
}
