/*
 * Clips each pixel block to the image bounds before passing it to the wrapped loader. A block
 * wholly inside passes through unchanged, one wholly outside is dropped, and one that overlaps the
 * edge has its inside part copied row by row into a smaller array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;

/**
 * Hands the loaded ARGB pixels of an image on to the final loader, keeping only the rows and columns that lie inside
 * the image.
 */
public class RasterImageValidPixelsLoader extends DisposableObject implements IPartialArgb32PixelLoader
{
	private final RasterImage rasterImage;
	private final IPartialArgb32PixelLoader loader;

	public RasterImageValidPixelsLoader(RasterImage rasterImage, IPartialArgb32PixelLoader loader)
	{
		this.rasterImage = rasterImage;
		this.loader = loader;
	}

	public void process(Rectangle rectangle, int[] pixels, Point start, Point end)
	{
		Rectangle valid = Rectangle.intersect(rectangle, rasterImage.getBounds());
		if (Rectangle.op_Equality(valid, rectangle))
		{
			loader.process(rectangle.Clone(), pixels, start.Clone(), end.Clone());
			return;
		}

		if (valid.getWidth() <= 0 || valid.getHeight() <= 0)
		{
			return;
		}

		int[] part = new int[valid.getWidth() * valid.getHeight()];
		for (int y = 0; y < valid.getHeight(); y++)
		{
			// Row y of the clipped area starts at its offset inside the source block; for a
			// 10-wide block at (-2,-1) clipped to start at (0,0), row 0 starts at index 1*10+2 =
			// 12.
			System.arraycopy(pixels, (valid.getY() - rectangle.getY() + y) * rectangle.getWidth() + valid.getX() - rectangle.getX(),
				part, y * valid.getWidth(), valid.getWidth());
		}

		// Start and end are rebuilt from the clipped area; the ones passed in are not used on this
		// path.
		loader.process(valid.Clone(), part, valid.getLocation(), new Point(valid.getRight(), valid.getBottom()));
	}
}
