/*
 * Collects pixel blocks delivered piecewise for a target rectangle. Once the block reaching the
 * rectangle's bottom-right corner arrives, it hands every collected block to the subclass's
 * process method in one call. Blocks are expected in an order that ends at that corner; blocks
 * arriving after it are only collected. Writing back is separate: savePixels stores each block
 * into the raster image in arrival order, and saveAccumulatedPixels does so unless processOnly is
 * set.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

abstract class SmartPartialProcessor implements IPartialArgb32PixelLoader
{
	private final Rectangle rect = new Rectangle();
	private final List<PixelsRectangle> accumulatedPixels = new List<PixelsRectangle>();
	private final RasterImage rasterImage;
	private boolean processOnly;

	public SmartPartialProcessor(RasterImage rasterImage, Rectangle rect)
	{
		// The rectangle is copied, so later changes to the caller's instance do not move the
		// completion corner.
		rect.CloneTo(this.rect);
		this.rasterImage = rasterImage;
	}

	public final boolean getProcessOnly()
	{
		return processOnly;
	}
	public final void setProcessOnly(boolean value)
	{
		processOnly = value;
	}

	public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
	{
		PixelsRectangle pixelAndRectangle = new PixelsRectangle();
		pixelAndRectangle.setRectangle(pixelsRectangle.Clone());
		pixelAndRectangle.setPixels(pixels);

		accumulatedPixels.addItem(pixelAndRectangle.Clone());
		// Completion is detected only by matching right and bottom edges, so a block covering the
		// corner triggers processing even if other blocks are missing.
		if (pixelsRectangle.getRight() == rect.getRight() && pixelsRectangle.getBottom() == rect.getBottom())
		{
			process(rasterImage, accumulatedPixels);
		}
	}

	protected final Rectangle getRectangle()
	{
		return rect;
	}

	protected abstract void process(RasterImage rasterImage, List<PixelsRectangle> pixelRectangles);

	public final void savePixels()
	{
		{
			Iterator<PixelsRectangle> iterator = accumulatedPixels.iterator();
			try
			{
				while (iterator.hasNext())
				{
					PixelsRectangle pr = iterator.next();
					rasterImage.saveArgb32Pixels(pr.getRectangle().Clone(), pr.getPixels());
				}
			}
			finally
			{
				if (Operators.is(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}
	}

	protected final void saveAccumulatedPixels()
	{
		if (!getProcessOnly())
		{
			savePixels();
		}
	}
}
