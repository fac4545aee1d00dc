/*
 * Writes a buffer of ARGB pixels into a RasterImage, possibly in pieces. A subclass's savePixels
 * must set area and pixels first. The pixels array is row-major with area's width as the row
 * length, and area gives its position in the image. process, the IPartialProcessor callback, is
 * then handed rectangles inside area. It saves the whole buffer directly when the rectangle equals
 * area, and otherwise copies out just that rectangle and saves the copy.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;

abstract class GraphicsPartialSaver implements IPartialProcessor
{
	protected final RasterImage image;
	/**
	 * setArea copies the given rectangle into this instance, so later changes to the caller's
	 * Rectangle do not affect it.
	 */
	private Rectangle area = new Rectangle();
	private int[] pixels;

	public GraphicsPartialSaver(RasterImage image)
	{
		this.image = image;
	}

	protected final Rectangle getArea()
	{
		return area;
	}

	protected final void setArea(Rectangle value)
	{
		value.CloneTo(area);
	}

	protected final int[] getPixels()
	{
		return pixels;
	}

	protected final void setPixels(int[] value)
	{
		pixels = value;
	}

	public abstract void savePixels(Rectangle pixelRectangle, Bitmap bitmap, int[] pixels);


	@Override
	public final void process(Rectangle areaToProcess)
	{
		// Fast path: when the piece is exactly the stored area, the buffer already has the right
		// layout and is saved without copying.
		if (areaToProcess.getLeft() == area.getLeft() && areaToProcess.getTop() == area
				.getTop() && areaToProcess.getRight() == area.getRight() && areaToProcess
						.getBottom() == area.getBottom())
		{
			image.saveArgb32Pixels(areaToProcess.Clone(), getPixels());
		}
		else
		{
			int[] forSave;

			try
			{
				// The product is computed in long to catch int overflow. For example, 50000 by
				// 50000 gives 2.5 billion, which exceeds Integer.MAX_VALUE and is reported as an
				// OutOfMemoryException.
				long len = (long)areaToProcess.getWidth() * areaToProcess.getHeight();
				if (len > Integer.MAX_VALUE)
				{
					throw new OverflowException();
				}
				forSave = new int[(int)len];
			}
			catch (OverflowException e)
			{
				throw new OutOfMemoryException();
			}

			int[] pixels = getPixels();
			for (int j = areaToProcess.getTop(); j < areaToProcess.getBottom(); j++)
			{
				// Example: area at (10,20) with width 100 and a piece with left 30 and row j = 25
				// give shiftX 20, shiftY 5 * 100 = 500, and source index 520. The piece must lie
				// inside area, or the indices fall outside pixels.
				int sourceShiftX = areaToProcess.getLeft() - area.getLeft();
				int sourceShiftY = (j - area.getTop()) * area.getWidth();
				int sourceIndex = sourceShiftX + sourceShiftY;

				// The destination rows are packed with the piece's own width as the row length.
				int destinationIndex = (j - areaToProcess.getTop()) * areaToProcess.getWidth();
				System.arraycopy(pixels, sourceIndex, forSave, destinationIndex, areaToProcess.getWidth());
			}

			image.saveArgb32Pixels(areaToProcess.Clone(), forSave);
		}
	}
}
