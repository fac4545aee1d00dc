/*
 * Scales a block of source pixels to the destination by nearest-neighbour lookup and hands the
 * result to the partial pixel loader tile by tile. Each destination pixel in the clipped target
 * area takes the source pixel under its centre. Tiles sized by PixelBlockAllocator are walked in
 * multi-row steps or single-row strips until the whole area has been passed on.
 */
package com.aspose.imaging.internal.resampling;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialPixelLoader;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.imaging.PixelBlockAllocator;
import com.aspose.imaging.PixelBlock;

// Nearest-neighbour resampling straight from the supplied pixels
class DirectResampler extends ResamplerBase
{
	public DirectResampler(int w, int h, int destWidth, int destHeight,
		IPartialPixelLoader rectangleLoader)
	{
		super(w, h, destWidth, destHeight, rectangleLoader);
	}

	@Override
	public void process(Rectangle rect, Color[] pixelBuffer, Point intTopLeft, Point intBottomRight)
	{
		Rectangle rectClipped = toDestination(rect.Clone()).Clone();
		if (rectClipped.getWidth() <= 0 || rectClipped.getHeight() <= 0)
		{
			return;
		}

		double scaleX = getScaleX();
		double scaleY = getScaleY();

		// top left corner of target rectangle
		int x0 = rectClipped.getLeft();
		int y0 = rectClipped.getTop();

		// allocate pixel buffer
		PixelBlock validBlock = PixelBlockAllocator.allocate(rectClipped.Clone());

		int tileSize = 0;

		int totalSize = rectClipped.getWidth() * rectClipped.getHeight();

		int spanWidth = rect.getWidth();
		int tileWidth = validBlock.getBounds().getWidth();
		int tileHeight = validBlock.getBounds().getHeight();

		int left = 0;
		int top = 0;

		IPartialPixelLoader loader = getLoader();
		// Output index uses the row length of validBlock, as processRow does.
		int stride = validBlock.getBounds().getWidth();

		while (tileSize < totalSize)
		{
			// fix if outside block
			if (x0 + left + tileWidth > rectClipped.getRight())
			{
				tileWidth -= ((x0 + left + tileWidth) - rectClipped.getRight());
			}

			if (y0 + top + tileHeight > rectClipped.getBottom())
			{
				tileHeight -= ((y0 + top + tileHeight) - rectClipped.getBottom());
			}

			// set pixel colors in buffer, one block at time
			for (int i = 0; i < tileHeight; i++)
			{
				for (int j = 0; j < tileWidth; j++)
				{
					// Source column comes from the destination pixel's centre, made relative to
					// rect. With scaleX 2, x0 10, left 0, j 0 and rect left 20, the result is
					// (int)(2 * 10.5) - 20 = 1.
					int x = (int)(scaleX * (j + x0 + left + 0.5)) - rect.getLeft();
					int y = (int)(scaleY * (i + y0 + top + 0.5)) - rect.getTop();

					// pixelBuffer is read with rect's own width as row length, so it must hold
					// rect's pixels row by row.
					Color newColor = pixelBuffer[x + y * spanWidth];

					int index = j + (i * stride);
					validBlock.getPixels()[index] = newColor;
				}
			}

			// update sections
			Rectangle currentRectangle = new Rectangle(x0 + left, y0 + top, tileWidth, tileHeight);

			loader.process(currentRectangle.Clone(), validBlock.getPixels(), currentRectangle.getLocation()
				.Clone(), new Point(currentRectangle.getRight(), currentRectangle.getBottom()));

			tileSize += tileWidth * tileHeight;

			// Multi-row tiles step down by their height. A one-row tile steps right and, once it
			// passes the clipped width, wraps to the next row and restores the full block width.
			if (tileHeight > 1)
			{
				top += tileHeight;
			}
			else
			{
				left += tileWidth;
				if (left >= rectClipped.getWidth())
				{
					left = 0;
					top += 1;
					tileWidth = validBlock.getBounds().getWidth();
				}
			}
		}
	}
}
