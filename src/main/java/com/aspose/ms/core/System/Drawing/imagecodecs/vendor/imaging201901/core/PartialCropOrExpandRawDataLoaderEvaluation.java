package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IObjectWithBounds;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

/**
 The PartialCropOrExpandRawDataLoader usage evaluation. used if can't complement source data.
*/
public class PartialCropOrExpandRawDataLoaderEvaluation implements IPartialRawDataLoader, IObjectWithBounds
{
	/**
	 Gets size. The serialization must be limited by this limit.
	*/
	public final Size getSize()
	{
		return new Size(destRectangle.getWidth(), destRectangle.getHeight());
	}

	/**
	 Gets bounds. The serialization must be limited by this limit.
	*/
	public final Rectangle getBounds()
	{
		// Bounds always start at (0, 0) and use only the destination's size, not its position.
		return new Rectangle(0, 0, destRectangle.getWidth(), destRectangle.getHeight());
	}

	/**
	 Gets width.
	*/
	public final int getWidth()
	{
		return destRectangle.getWidth();
	}

	/**
	 Gets height.
	*/
	public final int getHeight()
	{
		return destRectangle.getHeight();
	}

	/**
	 Destination image rectangle.
	*/
	private final Rectangle destRectangle = new Rectangle();
	/**
	 Raw data settings.
	*/
	private final RawDataSettings rawDataSettings;
	/**
	 The final pixel loader.
	*/
	private IPartialRawDataLoader finalLoader;

	/**
	 The PartialCropOrExpandRawDataLoader usage evaluation constructor.

	 @param rasterImage Input raster image.
	 @param destRectangle Destination image rectangle.
	 @param finalLoader Final data loader.
	 @param rawDataSettings Raw data settings.
	*/
	public PartialCropOrExpandRawDataLoaderEvaluation(RasterImage rasterImage, Rectangle destRectangle, IPartialRawDataLoader finalLoader, RawDataSettings rawDataSettings)
	{
		// The caller's rectangle is copied, so changing it afterwards does not change the reported
		// bounds.
		destRectangle.CloneTo(this.destRectangle);
		this.rawDataSettings = rawDataSettings;
		initialize(rasterImage, finalLoader);
	}

	/**
	 Loads the raw data which match the specified rectangle

	 @param rectangle Rectangle specifies what data to load
	 @param data Raw data buffer.
	 @param start The start point.
	 @param end The end point.
	*/
	public final void process(Rectangle rectangle, byte[] data, com.aspose.ms.System.Drawing.Point start, com.aspose.ms.System.Drawing.Point end)
	{
		//Nothing to check here
		finalLoader.process(rectangle.Clone(), data, start.Clone(), end.Clone());
	}

	/**
	 Loads the raw data according with specified rectangle and options

	 @param rectangle Rectangle specifies what data to load
	 @param data Raw data buffer.
	 @param start The start point.
	 @param end The end point.
	 @param loadOptions Load options
	*/
	public final void process(Rectangle rectangle, byte[] data, com.aspose.ms.System.Drawing.Point start, com.aspose.ms.System.Drawing.Point end, LoadOptions loadOptions)
	{
		//Nothing to check here
		process(rectangle.Clone(), data, start.Clone(), end.Clone());
	}

	/**
	 Removes all operation restrictions for current filter. It allows all possible sizes of image.
	*/
	public final void removeRestrictor()
	{
	}

	/**
	 Initialize the PartialCropOrExpandRawDataLoader parameters

	 @param rasterImage Source image.
	 @param finalLoader Finalloader.
	*/
	private void initialize(RasterImage rasterImage, IPartialRawDataLoader finalLoader)
	{
		this.finalLoader = finalLoader;
	}
}
