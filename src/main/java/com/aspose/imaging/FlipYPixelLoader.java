/*
 * Copies a rectangle of source pixels, given row by row, into the shared buffer with each row y
 * stored at row height - 1 - y and columns unchanged. It writes to whichever storage the base
 * class allocated, testing colors, then bytes, then the stream.
 */
package com.aspose.imaging;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;

import com.aspose.ms.System.BitConverter;

/**
 * Writes source pixels into a buffer that is mirrored top to bottom.
 */
class FlipYPixelLoader extends BufferedPixelLoader {
	public FlipYPixelLoader(int width, int height) {
		super(width, height);
	}

	@Override
	public void writePixels(Rectangle rectangle, Color[] pixels, Point fromPoint, Point toPoint) {
		int bufferHeight = getHeight();
		int bufferWidth = getWidth();
		int w = rectangle.getWidth();
		int h = rectangle.getHeight();
		int k = 0;
		int top = rectangle.getTop();
		int left = rectangle.getLeft();
		Color[] colors = getColors();
		byte[] data = getBytes();

		if (colors != null) {
			// k walks the source pixels in row-major order. In a 4x3 buffer, source (1,0) lands at
			// 1 + (3 - 0 - 1) * 4 = 9.
			for (int i = 0; i < h; i++)
				for (int j = 0; j < w; j++)
					pixels[k++].CloneTo(colors[j + left + (bufferHeight - (i + top) - 1) * bufferWidth]);
		} else if (data != null) {
			for (int i = 0; i < h; i++)
				for (int j = 0; j < w; j++) {
					// Each pixel takes four bytes holding its ARGB int.
					int p = (j + left + (bufferHeight - (i + top) - 1) * bufferWidth) * 4;
					ByteOrderConverter.putInt(pixels[k++].toArgb(), data, p);
				}
		} else {
			for (int i = 0; i < h; i++)
				for (int j = 0; j < w; j++) {
					getStream().seek((j + left + (bufferHeight - (i + top) - 1) * bufferWidth) * 4, 0);
					getStream().write(BitConverter.getBytes(pixels[k++].toArgb()), 0, 4);
				}
		}
	}
}
