/*
 * Copies a rectangle of source pixels into the shared buffer turned a quarter turn, so source row
 * y becomes buffer column width - 1 - y and source column x becomes buffer row x. Only the buffer
 * width enters the index.
 */
package com.aspose.imaging;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;

import com.aspose.ms.System.BitConverter;

/**
 * Writes source pixels into a buffer that is rotated 90 degrees.
 */
class Rotate90PixelLoader extends BufferedPixelLoader {
	public Rotate90PixelLoader(int width, int height) {
		super(width, height);
	}

	@Override
	public void writePixels(Rectangle rectangle, Color[] pixels, Point fromPoint, Point toPoint) {
		int bufferWidth = getWidth();
		int w = rectangle.getWidth();
		int h = rectangle.getHeight();
		// Here j counts the pixels read and k is the column, the reverse of the other loaders.
		int j = 0;
		int top = rectangle.getTop();
		int left = rectangle.getLeft();
		Color[] colors = getColors();
		byte[] data = getBytes();

		if (colors != null) {
			// With buffer width 3, source (0,0) goes to index 2, the top-right pixel, and source
			// (1,0) goes to 2 + 3 = 5.
			for (int i = 0; i < h; i++)
				for (int k = 0; k < w; k++)
					pixels[j++].CloneTo(colors[bufferWidth - (i + top) - 1 + (k + left) * bufferWidth]);
		} else if (data != null) {
			for (int i = 0; i < h; i++)
				for (int k = 0; k < w; k++) {
					// Each pixel takes four bytes holding its ARGB int.
					int p = (bufferWidth - (i + top) - 1 + (k + left) * bufferWidth) * 4;
					ByteOrderConverter.putInt(pixels[j++].toArgb(), data, p);
				}
		} else {
			for (int i = 0; i < h; i++)
				for (int k = 0; k < w; k++) {
					getStream().seek((bufferWidth - (i + top) - 1 + (k + left) * bufferWidth) * 4, 0);
					getStream().write(BitConverter.getBytes(pixels[j++].toArgb()), 0, 4);
				}
		}
	}
}
