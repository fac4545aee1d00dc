package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IObjectWithBounds;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;

/**
 The PartialCropOrExpandArgb32PixelLoader usage evaluation. Used if can't complement source data.
*/
class PartialCropOrExpandArgb32PixelLoaderEvaluation implements IPartialArgb32PixelLoader, IObjectWithBounds
{
	/**
	 Gets size. The serialization must be limited by this limit.
	*/
	public final Size getSize()
	{
		// Size and bounds come from the destination's width and height only. Bounds always start
		// at (0, 0), whatever the destination's position.
		return new Size(destImageBounds.getWidth(), destImageBounds.getHeight());
	}

	/**
	 Gets bounds. The serialization must be limited by this limit.
	*/
	public final Rectangle getBounds()
	{
		return new Rectangle(0, 0, destImageBounds.getWidth(), destImageBounds.getHeight());
	}

	/**
	 Gets width.
	*/
	public final int getWidth()
	{
		return destImageBounds.getWidth();
	}

	/**
	 Gets height.
	*/
	public final int getHeight()
	{
		return destImageBounds.getHeight();
	}

	/**
	 Destination image rectangle.
	*/
	private final Rectangle destImageBounds = new Rectangle();
	/**
	 The final pixel loader.
	*/
	private IPartialArgb32PixelLoader finalProcessor;
	/**
	 Palette.
	*/
	private IColorPalette palette;

	/**
	 The PartialCropOrExpandArgb32PixelLoader usage evaluation constructor.

	 @param rasterImage Input raster image.
	 @param destImageBounds The bounds of destination image.
	 @param finalProcessor Final pixel loader.
	 @param palette Palette.
	*/
	public PartialCropOrExpandArgb32PixelLoaderEvaluation(RasterImage rasterImage, Rectangle destImageBounds, IPartialArgb32PixelLoader finalProcessor, IColorPalette palette)
	{
		// The bounds are copied into this object's own rectangle, so later changes to the caller's
		// rectangle do not affect getSize or getBounds.
		destImageBounds.CloneTo(this.destImageBounds);
		this.palette = palette;
		initialize(rasterImage, finalProcessor);
	}

	/**
	 Filters the raw data and loads it to previously specified target.

	 @param pixelsRectangle Rectangle.
	 @param pixels Raw data. Pixel format is sRGB with 8 bit per component.
	 @param start The start point.
	 @param end The end point.
	*/
	public final void process(Rectangle pixelsRectangle, int[] pixels, com.aspose.ms.System.Drawing.Point start, com.aspose.ms.System.Drawing.Point end)
	{
		//Nothing to check here
		finalProcessor.process(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
	}

	/**
	 Removes all operation restrictions for current filter. It allows all possible sizes of image.
	*/
	public final void removeRestrictor()
	{
	}

	/**
	 Initialize the PartialCropOrExpandArgb32PixelLoader parameters

	 @param rasterImage Source image.
	 @param finalProcessor Finalprocessor.
	*/
	private void initialize(RasterImage rasterImage, IPartialArgb32PixelLoader finalProcessor)
	{
		this.finalProcessor = finalProcessor;
	}
}
