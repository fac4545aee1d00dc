/*
 * Adds a 64-bit path to the 32-bit clipping loader. process64 clips long pixel blocks to the image
 * bounds the same way the inherited process does for int blocks: whole blocks are forwarded,
 * blocks outside the image are dropped, and the overlapping rows of partial blocks are copied.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb64PixelLoader;

/**
 * Hands the loaded ARGB pixels (32 or 64 bits per pixel) of an image on to the final loader, keeping only the rows and
 * columns that lie inside the image.
 */
public class RasterImageValidPixelsLoader64 extends RasterImageValidPixelsLoader implements IPartialArgb64PixelLoader
{
	private final RasterImage rasterImage;
	/**
	 * Kept here, typed for the 64-bit interface, because the base class holds its loader privately
	 * and as the 32-bit interface.
	 */
	private final IPartialArgb64PixelLoader loader;

	public RasterImageValidPixelsLoader64(RasterImage rasterImage, IPartialArgb64PixelLoader loader)
	{
		super(rasterImage, loader);
		this.rasterImage = rasterImage;
		this.loader = loader;
	}

	public void process64(Rectangle rectangle, long[] pixels, Point start, Point end)
	{
		Rectangle valid = Rectangle.intersect(rectangle, rasterImage.getBounds());
		if (Rectangle.op_Equality(valid, rectangle))
		{
			loader.process64(rectangle.Clone(), pixels, start.Clone(), end.Clone());
			return;
		}

		if (valid.getWidth() <= 0 || valid.getHeight() <= 0)
		{
			return;
		}

		// One long per pixel of the clipped area, filled row by row with the same offsets as the
		// 32-bit version.
		long[] part = new long[valid.getWidth() * valid.getHeight()];
		for (int y = 0; y < valid.getHeight(); y++)
		{
			System.arraycopy(pixels, (valid.getY() - rectangle.getY() + y) * rectangle.getWidth() + valid.getX() - rectangle.getX(),
				part, y * valid.getWidth(), valid.getWidth());
		}

		loader.process64(valid.Clone(), part, valid.getLocation(), new Point(valid.getRight(), valid.getBottom()));
	}
}
